/*
 * Stand-in for the outside face SDK: its event log. Events are kept in memory, each as its level,
 * name and key/value pairs; flush writes them to the system log and empties the list.
 */
package com.dtf.face.log;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecordService {
    public static boolean NEED_FILE_LOG = false;
    public static final RecordService INSTANCE = new RecordService();
    public final List<String> events = new ArrayList<>();
    public final List<String> flushed = new ArrayList<>();

    public static RecordService getInstance() {
        return INSTANCE;
    }

    public synchronized void recordEvent(int level, String name, String... keyValues) {
        events.add(level + " " + name + " " + Arrays.toString(keyValues));
    }

    public synchronized void flush(boolean now) {
        for (String event : events) {
            Log.i("RecordService", event);
        }
        flushed.addAll(events);
        events.clear();
    }

    /**
     * A new log file starts with the next event: what is not yet flushed is written first.
     */
    public void resetLogFilePath() {
        flush(true);
    }

    public static String getStackTraceString(Throwable t) {
        return Log.getStackTraceString(t);
    }
}
