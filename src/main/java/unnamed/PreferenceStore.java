/*
 * One named SharedPreferences file holding string values.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class PreferenceStore {
    public final SharedPreferences prefs;

    public PreferenceStore(Context context, String name) {
        // MODE_PRIVATE keeps the file to this app, and the same name always gives the same file.
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putStringValue(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right away
        // sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    /**
     * Returns every entry, of any stored type.
     */
    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
