/*
 * Registers the splash handler with ComponentManager against ComponentBase under
 * "SplashComponent".
 */
package unnamed;

public class SplashRegistrar {
    public static void register() {
        ComponentManager.registerComponent(ComponentBase.class, "SplashComponent",
                SplashHandler.class, 650, true);
    }
}
