/*
 * Sends the host's events to the plugins, each value under "value" in the event's bundle.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

public class WingEventCenter {
    public static final WingEventCenter INSTANCE = new WingEventCenter();

    public static WingEventCenter getInstance(Context context) {
        return INSTANCE;
    }

    public void notifyActive() {
        sendEvent(null, "active", "foreground");
    }

    public void sendEvent(Context context, String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString("value", value);
        ServiceLocator.getService(PluginLifecycle.class).sendEvent(null, key, bundle);
    }
}
