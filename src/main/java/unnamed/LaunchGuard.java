/*
 * Blocks a second launch from the launcher on top of a task that already runs the app: that
 * activity finishes at once and its host callbacks do nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public class LaunchGuard {
    public final Activity activity;
    public boolean blocked;

    public LaunchGuard(Activity activity) {
        this.activity = activity;
    }

    public boolean checkBlocked() {
        Intent intent = activity.getIntent();
        if (!activity.isTaskRoot() && intent != null && Intent.ACTION_MAIN.equals(intent.getAction())
                && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
            blocked = true;
            activity.finish();
        }
        return blocked;
    }
}
