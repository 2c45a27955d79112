/*
 * The floating window module: after its overlay permission request (code 1009) it reads whether
 * the app may now draw over other apps.
 */
package floatingwindow;

import android.provider.Settings;

import com.valdevia.global.AMapAppGlobal;

public class ModuleFloatingWindow {
    public static Boolean overlayGranted;

    public static void onActivityResult(int requestCode) {
        overlayGranted = Settings.canDrawOverlays(AMapAppGlobal.getApplication());
    }
}
