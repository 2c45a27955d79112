/*
 * Abstract callback for task events, with a public payload slot that defaults to null.
 */
package unnamed;

public abstract class TaskCallback {

    public Object payload = null;

    public abstract void onEvent(int type, Object message, int taskId, String description);
}
