/*
 * The host activity's callbacks, which WingActivity calls from the framework's own.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

/**
 * Each method stands for one host event, except isHostPaused, which reports a state.
 */
public interface IHostLifecycle {
    void onCreateMain(Bundle savedInstanceState);

    void onHostStart();

    void onHostResume();

    void onHostPause();

    void onHostDetach();

    void onHostDestroy();

    void onHostNewIntent(Intent intent);

    /**
     * Takes the three values of the framework's activity-result callback, in the same order.
     */
    void onHostActivityResult(int requestCode, int resultCode, Intent data);

    void onHostBackground();

    void onExitApp();

    /**
     * Takes as its argument the path of the page stack to leave.
     */
    void onExitPageStack(String path);

    boolean isHostPaused();
}
