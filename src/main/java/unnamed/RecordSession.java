/*
 * One recording of a user: counts the audio written and tells the record callback how the
 * recording ended.
 */
package unnamed;

import com.valdevia.android.record.api.IRecordCallback;

public class RecordSession {
    public final int userId;
    public final IRecordCallback callback;
    public TaskScheduler scheduler;
    public long writtenBytes;
    public boolean finished;

    public RecordSession(int userId, IRecordCallback callback) {
        this.userId = userId;
        this.callback = callback;
    }

    public void setScheduler(TaskScheduler scheduler) {
        this.scheduler = scheduler;
    }

    public synchronized void onAudioWritten(int size) {
        writtenBytes += size;
    }

    public synchronized long getDurationMillis() {
        return writtenBytes * 1000 / scheduler.getBytesPerSecond();
    }

    /**
     * Called by the scheduler when the record timeout passes; the recording is then stopped.
     */
    public void onTimeout() {
        if (callback != null) {
            callback.onRecordTimeout(userId);
        }
        AmrAudioRecordManager.getInstance().stop();
    }

    public synchronized void finish() {
        if (finished) {
            return;
        }
        finished = true;
        if (callback != null) {
            callback.onRecordFinish(userId, getDurationMillis());
        }
    }
}
