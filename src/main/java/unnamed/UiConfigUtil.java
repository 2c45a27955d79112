/*
 * Builds the custom UI configs of a verification run, one per parameter type and value, and keeps
 * them until the cache is cleared.
 */
package unnamed;

import com.dtf.face.config.CustomUIConfig;

import java.util.HashMap;
import java.util.Map;

public class UiConfigUtil {
    public static final Map<String, CustomUIConfig> cache = new HashMap<>();

    public static synchronized CustomUIConfig buildCustomUIConfig(int paramType, String paramValue) {
        String key = paramType + ":" + paramValue;
        CustomUIConfig config = cache.get(key);
        if (config == null) {
            config = new CustomUIConfig(paramType, paramValue);
            cache.put(key, config);
        }
        return config;
    }

    public static synchronized void clearCache() {
        cache.clear();
    }
}
