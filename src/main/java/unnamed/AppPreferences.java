/*
 * The app's default key/value settings, kept in the "app_preferences" SharedPreferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.valdevia.global.AMapAppGlobal;

public class AppPreferences {
    public static final AppPreferences INSTANCE = new AppPreferences();

    public static AppPreferences getInstance() {
        return INSTANCE;
    }

    /**
     * Looked up on each call; Android hands back the same cached SharedPreferences for a file
     * name, so this stays cheap.
     */
    public final SharedPreferences prefs() {
        return AMapAppGlobal.getApplication().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply() updates memory at once and writes the file in the background, so a getString
        // right after already sees the new value.
        prefs().edit().putString(key, value).apply();
    }
}
