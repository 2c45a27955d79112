/*
 * Records when the launch intent was processed.
 */
package unnamed;

import android.os.SystemClock;

public class StartupRecorder {
    public static final StartupRecorder INSTANCE = new StartupRecorder();
    /**
     * Milliseconds since boot at the latest onLaunchProcessed call, and zero before any call.
     */
    public long launchProcessedTime;

    public static StartupRecorder getInstance() {
        return INSTANCE;
    }

    public void onLaunchProcessed() {
        // elapsedRealtime is not affected by changes to the wall clock.
        launchProcessedTime = SystemClock.elapsedRealtime();
    }
}
