/*
 * The host's PluginLifecycle: hands each call on to every plugin in plugins, in order. A boolean
 * call is handled when any plugin handles it.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PluginLifecycleDispatcher implements PluginLifecycle {
    /**
     * Copy-on-write, so plugins can be added or removed while a dispatch loop runs: each loop
     * walks the snapshot taken when it began, and a change shows only on the next call.
     */
    public final List<PluginLifecycle> plugins = new CopyOnWriteArrayList<>();

    /**
     * The application and both classes reach each plugin unchanged. In this method and every other
     * one here, a plugin that throws ends the loop, so the plugins after it are not called for
     * that event.
     */
    @Override
    public void init(Application application, Class<?> appCls, Class<?> projectCls) {
        for (PluginLifecycle plugin : plugins) {
            plugin.init(application, appCls, projectCls);
        }
    }

    /**
     * Plugins are called in list order, index 0 first, the same order for every event.
     */
    @Override
    public void onDispose() {
        for (PluginLifecycle plugin : plugins) {
            plugin.onDispose();
        }
    }

    @Override
    public void onStart() {
        for (PluginLifecycle plugin : plugins) {
            plugin.onStart();
        }
    }

    @Override
    public void onResume() {
        for (PluginLifecycle plugin : plugins) {
            plugin.onResume();
        }
    }

    @Override
    public void onPause() {
        for (PluginLifecycle plugin : plugins) {
            plugin.onPause();
        }
    }

    @Override
    public void onStop() {
        for (PluginLifecycle plugin : plugins) {
            plugin.onStop();
        }
    }

    @Override
    public void onDestroy() {
        for (PluginLifecycle plugin : plugins) {
            plugin.onDestroy();
        }
    }

    @Override
    public void onLowMemory() {
        for (PluginLifecycle plugin : plugins) {
            plugin.onLowMemory();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        for (PluginLifecycle plugin : plugins) {
            plugin.onConfigurationChanged(newConfig);
        }
    }

    /**
     * The framework's trim level is passed through unchanged.
     */
    @Override
    public void onTrimMemory(int level) {
        for (PluginLifecycle plugin : plugins) {
            plugin.onTrimMemory(level);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        for (PluginLifecycle plugin : plugins) {
            plugin.onActivityCreated(activity, savedInstanceState);
        }
    }

    /**
     * Every plugin gets the same component, key and bundle objects, so a change one plugin makes
     * to the bundle is seen by the plugins after it.
     */
    @Override
    public void onSaveState(ComponentBase component, String key, Bundle data) {
        for (PluginLifecycle plugin : plugins) {
            plugin.onSaveState(component, key, data);
        }
    }

    @Override
    public void onRestoreState() {
        for (PluginLifecycle plugin : plugins) {
            plugin.onRestoreState();
        }
    }

    @Override
    public void sendEvent(ComponentBase component, String key, Bundle data) {
        for (PluginLifecycle plugin : plugins) {
            plugin.sendEvent(component, key, data);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        for (PluginLifecycle plugin : plugins) {
            plugin.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Every plugin gets the same permission and result arrays, so a plugin that writes into them
     * changes what later plugins read.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        for (PluginLifecycle plugin : plugins) {
            plugin.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        for (PluginLifecycle plugin : plugins) {
            plugin.onNewIntent(intent);
        }
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        for (PluginLifecycle plugin : plugins) {
            plugin.onCreate(activity, savedInstanceState);
        }
    }

    @Override
    public boolean onBackPressed() {
        // An empty plugin list leaves this false.
        boolean handled = false;
        for (PluginLifecycle plugin : plugins) {
            // The non-short-circuit |= lets every plugin see the back press even after one has
            // handled it. If the plugins return false, true and false, all three run and the
            // result is true.
            handled |= plugin.onBackPressed();
        }
        return handled;
    }

    @Override
    public boolean onKeyDown() {
        // Works the same way as onBackPressed: every plugin runs, and the result is true if any
        // one returns true.
        boolean handled = false;
        for (PluginLifecycle plugin : plugins) {
            handled |= plugin.onKeyDown();
        }
        return handled;
    }

    @Override
    public void onUserLeaveHint() {
        for (PluginLifecycle plugin : plugins) {
            plugin.onUserLeaveHint();
        }
    }

    @Override
    public void onRestart() {
        for (PluginLifecycle plugin : plugins) {
            plugin.onRestart();
        }
    }

    /**
     * Like the other void calls, this gives the host no sign of whether any plugin acted.
     */
    @Override
    public void onPrepareExit() {
        for (PluginLifecycle plugin : plugins) {
            plugin.onPrepareExit();
        }
    }
}
