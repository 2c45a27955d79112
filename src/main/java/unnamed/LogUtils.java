/*
 * Passes any throwable straight on to CrashLogger's logException.
 */
package unnamed;

public class LogUtils {
    public static void logException(Throwable t) {
        CrashLogger.logException(t);
    }
}
