/*
 * The face SDK's runtime: its context is the app's.
 */
package unnamed;

import android.content.Context;

import com.valdevia.global.AMapAppGlobal;

public class SdkRuntime {
    public static final SdkRuntime INSTANCE = new SdkRuntime();

    public static SdkRuntime getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return AMapAppGlobal.getApplication();
    }
}
