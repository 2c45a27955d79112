/*
 * The app's own identity.
 */
package unnamed;

import com.valdevia.global.AMapAppGlobal;

public class AppInfo {
    public static String getBundleId() {
        // Throws if called before MapApplication.onCreate sets the application.
        return AMapAppGlobal.getApplication().getPackageName();
    }
}
