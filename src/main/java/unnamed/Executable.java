/*
 * Single-method command interface whose execute call starts the work.
 */
package unnamed;

public interface Executable {
    /**
     * start execute
     */
    void execute();
}
