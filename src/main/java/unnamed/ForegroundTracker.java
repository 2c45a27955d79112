/*
 * Marks the app as in the foreground when the host activity starts.
 */
package unnamed;

public class ForegroundTracker {
    public static final ForegroundTracker INSTANCE = new ForegroundTracker();

    public static ForegroundTracker getInstance() {
        return INSTANCE;
    }

    public void onActivityStarted() {
        DeviceEnvironment.setForeground(true);
    }
}
