/*
 * Runs a recording's tasks on its own thread after the start delay, and ends the recording through
 * the session when the record timeout passes. It also gives the writer its buffer size.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import com.valdevia.android.record.api.IAudioRecordTask;

import java.util.ArrayList;
import java.util.List;

public class TaskScheduler {
    public final RecordConfig config;
    /**
     * These are copied from config in the constructor; the setters change only the copies and
     * never config itself.
     */
    public long startDelay;
    public long bufferDuration;
    public long recordTimeout;
    public RecordSession session;
    public HandlerThread thread;
    public Handler handler;
    /**
     * Holds tasks scheduled before start; start posts them and then empties the list.
     */
    public final List<IAudioRecordTask> pendingTasks = new ArrayList<>();
    /**
     * Kept as one Runnable instance so that removeCallbacks can find it and cancel the timeout;
     * session must be set before it fires.
     */
    public final Runnable timeout = () -> session.onTimeout();

    public TaskScheduler(RecordConfig config) {
        this.config = config;
        this.startDelay = config.startDelay;
        this.bufferDuration = config.bufferDuration;
        this.recordTimeout = config.recordTimeout;
    }

    public void setSession(RecordSession session) {
        this.session = session;
    }

    public void setStartDelay(long startDelay) {
        this.startDelay = startDelay;
    }

    public void setBufferDuration(long bufferDuration) {
        this.bufferDuration = bufferDuration;
    }

    public int getBytesPerSecond() {
        // Counts two bytes per sample on one channel, so 8000 Hz gives 16000 bytes a second.
        return config.sampleRate * 2;
    }

    public long getBufferBytes() {
        // With 16000 bytes a second and the default 200 ms, 16000 * 200 / 1000 gives 3200 bytes.
        // The product is a long, so it cannot overflow int before the division.
        return getBytesPerSecond() * bufferDuration / 1000;
    }

    public synchronized void scheduleTask(IAudioRecordTask task) {
        if (handler == null) {
            pendingTasks.add(task);
        } else {
            // Each task waits startDelay from the moment it is posted, not from the moment of
            // start.
            handler.postDelayed(task::run, startDelay);
        }
    }

    /**
     * Restarts the timeout from now.
     */
    public synchronized void updateRecordTimeout(long recordTimeout) {
        this.recordTimeout = recordTimeout;
        if (handler != null) {
            // Removing first leaves at most one timeout pending. Updating to 30000 at 20 s after
            // start makes it fire at 50 s.
            handler.removeCallbacks(timeout);
            handler.postDelayed(timeout, recordTimeout);
        }
    }

    public synchronized void start() {
        thread = new HandlerThread("record-tasks");
        thread.start();
        handler = new Handler(thread.getLooper());
        for (IAudioRecordTask task : pendingTasks) {
            handler.postDelayed(task::run, startDelay);
        }
        pendingTasks.clear();
        updateRecordTimeout(recordTimeout);
    }

    public synchronized void stop() {
        if (handler != null) {
            // Removing every pending task and the timeout before quitting means none of them runs
            // after stop; a stop before start does nothing.
            handler.removeCallbacksAndMessages(null);
            thread.quitSafely();
            handler = null;
        }
    }
}
