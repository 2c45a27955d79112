/*
 * Counts the started activities of the app: the first start brings the app to the foreground and
 * the last stop sends it to the background, and AppStateMonitor's listeners are told of each.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

public class AppStateObserver implements Application.ActivityLifecycleCallbacks {
    /**
     * Activities between onStart and onStop; the lifecycle callbacks arrive on the main thread,
     * one at a time.
     */
    public int started;

    public interface Listener {
        void onForeground(@NonNull Class<?> cls);

        void onBackground(@NonNull Class<?> cls);

        void onExit(@NonNull Class<?> cls);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Post-increment compares the old count: A starts (0 to 1, foreground is told), then B
        // starts (1 to 2, nothing).
        if (started++ == 0) {
            // Listeners are told from a snapshot, so one can remove itself while being told.
            for (Listener listener : AppStateMonitor.snapshot()) {
                listener.onForeground(activity.getClass());
            }
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // Pre-decrement compares the new count: with A and B started, A stops (2 to 1, nothing),
        // then B stops (1 to 0, background is told).
        if (--started == 0) {
            // Both flags are set before the listeners run, so a listener reading them already sees
            // the background state.
            BackgroundStateHolder.getInstance().setInBackground(true);
            DeviceEnvironment.setForeground(false);
            for (Listener listener : AppStateMonitor.snapshot()) {
                listener.onBackground(activity.getClass());
            }
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
