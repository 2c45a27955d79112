/*
 * Registers the one-key login handler with ComponentManager twice under the same component name,
 * once for ComponentBase and once for the implementation class.
 */
package unnamed;

public class OneKeyLoginRegistrar {
    public static void register() {
        ComponentManager.registerComponent(ComponentBase.class, "OneKeyLoginComponent",
                OneKeyLoginHandler.class, 2700, true);
        ComponentManager.registerComponent(OneKeyLoginComponentImpl.class, "OneKeyLoginComponent",
                OneKeyLoginHandler.class, 2700, true);
    }
}
