/*
 * Writes ALC entries to the system log and keeps the latest ones in memory.
 */
package com.valdevia.android.alc;

import android.util.Log;

import com.valdevia.android.alc.api.IAlcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlcService implements IAlcService {
    public static final int MAX_ENTRIES = 200;
    public final List<Map<String, String>> entries = new ArrayList<>();

    @Override
    public synchronized void addALCLog(String tag, Map<String, String> fields) {
        // The copy leaves the caller's map unchanged. A field named "tag" is overwritten by the
        // tag argument, while the log line prints the fields as given.
        Map<String, String> entry = new HashMap<>(fields);
        entry.put("tag", tag);
        // At MAX_ENTRIES the oldest entry is dropped before the add, so the list stays at 200 at
        // most. The method is synchronized, so concurrent adds cannot pass this check together.
        if (entries.size() == MAX_ENTRIES) {
            entries.remove(0);
        }
        entries.add(entry);
        Log.i("ALC", tag + " " + fields);
    }
}
