/*
 * The listeners told when the app comes to the foreground, goes to the background or exits.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AppStateMonitor {
    public static final List<AppStateObserver.Listener> listeners = new ArrayList<>();

    public static synchronized void addListener(AppStateObserver.Listener listener) {
        listeners.add(listener);
    }

    public static synchronized void removeListener(AppStateObserver.Listener listener) {
        listeners.remove(listener);
    }

    public static synchronized List<AppStateObserver.Listener> snapshot() {
        return new ArrayList<>(listeners);
    }
}
