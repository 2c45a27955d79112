/*
 * Whether the app is in the background.
 */
package unnamed;

public class BackgroundStateHolder {
    public static final BackgroundStateHolder INSTANCE = new BackgroundStateHolder();
    /**
     * volatile, so a value set on the main thread by AppStateObserver is seen by readers on other
     * threads without locking.
     */
    public volatile boolean inBackground;

    public static BackgroundStateHolder getInstance() {
        return INSTANCE;
    }

    public void setInBackground(boolean inBackground) {
        this.inBackground = inBackground;
    }
}
