/*
 * The app's component registry: each registration ties an API class and a component name to the
 * handler class that serves it, with a priority and a flag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ComponentManager {
    public static final List<Registration> registrations = new ArrayList<>();

    public static synchronized void registerComponent(Class<?> apiClass, String name, Class<?> handlerClass,
                                                      int priority, boolean flag) {
        registrations.add(new Registration(apiClass, name, handlerClass, priority, flag));
    }

    public static final class Registration {
        public final Class<?> apiClass;
        public final String name;
        public final Class<?> handlerClass;
        public final int priority;
        public final boolean flag;

        public Registration(Class<?> apiClass, String name, Class<?> handlerClass, int priority, boolean flag) {
            this.apiClass = apiClass;
            this.name = name;
            this.handlerClass = handlerClass;
            this.priority = priority;
            this.flag = flag;
        }
    }
}
