/*
 * The app's event log: events go to the ALC log service under the "event" tag, notes to the
 * system log.
 */
package unnamed;

import android.util.Log;

import com.valdevia.android.alc.api.IAlcService;

import java.util.HashMap;
import java.util.Map;

public class EventLogger {
    public static final String TAG = "EventLogger";

    // The logs need no setup of their own; kept for the callers that prepare before logging.
    public static void prepare() {
    }

    public static void log(String message, Object extra) {
        Log.i(TAG, extra == null ? message : message + " " + extra);
    }

    public static void logEvent(String page, String action, String data) {
        Map<String, String> fields = new HashMap<>();
        fields.put("page", page);
        fields.put("action", action);
        fields.put("data", data);
        ServiceLocator.getService(IAlcService.class).addALCLog("event", fields);
    }
}
