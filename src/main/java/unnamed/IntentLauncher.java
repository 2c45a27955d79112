/*
 * Starts an intent from the main activity, which opens the app's own URIs as pages, or from the
 * application in a new task while there is none.
 */
package unnamed;

import android.content.Intent;

import com.valdevia.global.AMapAppGlobal;

public class IntentLauncher {
    public static void launch(Intent intent) {
        if (AMapAppGlobal.newMapActivity != null) {
            AMapAppGlobal.newMapActivity.startActivity(intent);
        } else {
            AMapAppGlobal.getApplication().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
