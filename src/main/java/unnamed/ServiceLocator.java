/*
 * Process-wide registry that maps each service interface to the one implementation the app's
 * start registered for it.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ServiceLocator {
    public static final Map<Class<?>, Object> services = new HashMap<>();

    public static synchronized <T> void register(Class<T> cls, T service) {
        services.put(cls, service);
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> cls) {
        return (T) services.get(cls);
    }
}
