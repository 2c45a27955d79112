/*
 * Declares a ComponentBase subtype that adds no members of its own.
 */
package unnamed;

public class OneKeyLoginComponentImpl extends ComponentBase {
}
