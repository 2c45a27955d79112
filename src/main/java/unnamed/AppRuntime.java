/*
 * The running application, as the app's start set it in AMapAppGlobal, and the base bundle's name.
 */
package unnamed;

import android.app.Application;

import com.valdevia.global.AMapAppGlobal;

public class AppRuntime {
    public static final String BASE_BUNDLE_NAME = "base";

    public Application getApplication() {
        return AMapAppGlobal.getApplication();
    }

    public static final class Holder {
        public static final AppRuntime INSTANCE = new AppRuntime();

        public static AppRuntime getInstance() {
            return INSTANCE;
        }

        public static String getBaseBundleName() {
            return BASE_BUNDLE_NAME;
        }
    }
}
