/*
 * Records when the first script page was shown after the process started.
 */
package unnamed;

import android.os.SystemClock;

public class AjxLaunchMonitor {
    public static final AjxLaunchMonitor INSTANCE = new AjxLaunchMonitor();
    public long firstPageShownTime;

    public static AjxLaunchMonitor getInstance() {
        return INSTANCE;
    }

    public void onPageShown() {
        if (firstPageShownTime == 0) {
            firstPageShownTime = SystemClock.elapsedRealtime();
        }
    }
}
