/*
 * Callback pair for start and stop events, neither taking arguments.
 */
package unnamed;

public interface LifecycleListener {
    void onStart();

    void onStop();
}
