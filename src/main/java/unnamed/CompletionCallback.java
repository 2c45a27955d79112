/*
 * Single no-argument callback signalled when some work has finished.
 */
package unnamed;

public interface CompletionCallback {
    void onComplete();
}
