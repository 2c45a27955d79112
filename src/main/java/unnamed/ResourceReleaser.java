/*
 * Drops what the host held for this process: its pages, result callbacks and activities.
 */
package unnamed;

public class ResourceReleaser {
    public static void releaseAll() {
        PageStack.clear();
        synchronized (ActivityResultHelper.class) {
            ActivityResultHelper.callbacks.clear();
        }
        synchronized (ActivityRegistry.class) {
            ActivityRegistry.activities.clear();
        }
    }
}
