/*
 * Holds the app context whose config map other parts of the app read.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class AppProvider {
    public final AppContext appContext = new AppContext();

    public AppContext getAppContext() {
        return appContext;
    }

    public static class AppContext {
        public final Map<String, Object> config = new HashMap<>();

        public Map<String, Object> getConfig() {
            return config;
        }
    }
}
