/*
 * Whether the app must restart before its main screen runs, kept in the app's settings under
 * "restart_required"; restarting clears it and opens the app anew in a fresh task.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

public class RestartHelper {
    public static final String KEY = "restart_required";
    public static final RestartHelper INSTANCE = new RestartHelper();

    public static RestartHelper getInstance(Application application) {
        return INSTANCE;
    }

    public boolean isRestartRequired() {
        return "1".equals(AppPreferences.getInstance().getString(KEY, "0"));
    }

    public static void restart(Activity activity) {
        AppPreferences.getInstance().putString(KEY, "0");
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }
}
