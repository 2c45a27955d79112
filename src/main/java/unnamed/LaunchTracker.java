/*
 * Times of the launch's steps: the host's last start and the first script page shown.
 */
package unnamed;

import android.os.SystemClock;

public class LaunchTracker {
    public static long hostStartTime;
    public static long ajxShownTime;

    public static void onHostStart() {
        hostStartTime = SystemClock.elapsedRealtime();
    }

    public static void onAjxShown() {
        if (ajxShownTime == 0) {
            ajxShownTime = SystemClock.elapsedRealtime();
        }
    }
}
