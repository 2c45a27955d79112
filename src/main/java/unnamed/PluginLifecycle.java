/*
 * Callback contract a plugin implements to receive host events. It starts with init, which gets
 * the Application and two classes. It then covers activity creation, start, resume, pause, stop,
 * restart and destroy, plus memory trimming, configuration changes, permission and activity
 * results, state save and restore, new intents, back and key presses, user-leave hints, disposal,
 * exit preparation and events sent by the host. onBackPressed and onKeyDown return a boolean to the
 * host.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface PluginLifecycle {

    void init(Application application, Class<?> appCls, Class<?> projectCls);

    void onDispose();

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void onLowMemory();

    void onConfigurationChanged(Configuration newConfig);

    /**
     * @param level memory trim level
     */
    void onTrimMemory(int level);

    void onActivityCreated(Activity activity, Bundle savedInstanceState);

    /**
     * @param component host component
     * @param key state bundle key
     * @param data state bundle value
     */
    void onSaveState(ComponentBase component, String key, Bundle data);

    void onRestoreState();

    /**
     * @param component sending component, or null for the host
     * @param key event name
     * @param data event values (Nullable)
     */
    void sendEvent(ComponentBase component, String key, Bundle data);

    /**
     * @param requestCode request code
     * @param resultCode result code
     * @param data (Nullable)
     */
    void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);

    void onRequestPermissionsResult(int requestCode,
                                    @NonNull String[] permissions, @NonNull int[] grantResults);

    void onNewIntent(Intent intent);

    void onCreate(Activity activity, Bundle savedInstanceState);

    boolean onBackPressed();

    boolean onKeyDown();

    void onUserLeaveHint();

    void onRestart();

    void onPrepareExit();
}
