/*
 * Follows the host's lifecycle once it is set up: start and stop reach its listeners, resume and
 * pause set resumed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class LifecycleHelper {
    public final List<LifecycleListener> listeners = new ArrayList<>();
    public boolean resumed;

    public void onStart() {
        for (LifecycleListener listener : listeners) {
            listener.onStart();
        }
    }

    public void onStop() {
        for (LifecycleListener listener : listeners) {
            listener.onStop();
        }
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }
}
