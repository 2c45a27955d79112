/*
 * Base type of the app's components, the API class a component is registered under.
 */
package unnamed;

public abstract class ComponentBase {
}
