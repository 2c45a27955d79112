/*
 * Times of the launch's steps: the host's last start, and the first script page shown as
 * AjxLaunchMonitor records it.
 */
package unnamed;

import android.os.SystemClock;

public class LaunchTracker {
    public static long hostStartTime;

    public static void onHostStart() {
        hostStartTime = SystemClock.elapsedRealtime();
    }

    public static void onAjxShown() {
        AjxLaunchMonitor.getInstance().onPageShown();
    }
}
