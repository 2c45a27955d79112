/*
 * Writes caught exceptions and crash notes to the log.
 */
package unnamed;

import android.util.Log;

public class CrashLogger {
    public static final String TAG = "CrashLogger";

    public static void logException(Throwable t) {
        Log.e(TAG, "exception", t);
    }

    public static void log(Throwable t) {
        logException(t);
    }
}
