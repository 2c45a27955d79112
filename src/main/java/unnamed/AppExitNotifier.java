/*
 * Tells AppStateMonitor's listeners that the app exits from the activity in front.
 */
package unnamed;

import com.valdevia.global.AMapAppGlobal;

public class AppExitNotifier {
    public static final AppExitNotifier INSTANCE = new AppExitNotifier();

    public static AppExitNotifier getInstance() {
        return INSTANCE;
    }

    public void notifyExit() {
        Class<?> cls = AMapAppGlobal.activity != null ? AMapAppGlobal.activity.getClass() : Object.class;
        for (AppStateObserver.Listener listener : AppStateMonitor.snapshot()) {
            listener.onExit(cls);
        }
    }
}
