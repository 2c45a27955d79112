/*
 * The app's default key/value settings, kept in the "app_preferences" SharedPreferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.valdevia.global.AMapAppGlobal;

public class PreferenceStore2 {
    public static final PreferenceStore2 INSTANCE = new PreferenceStore2();

    public static PreferenceStore2 getInstance() {
        return INSTANCE;
    }

    public final SharedPreferences prefs() {
        return AMapAppGlobal.getApplication().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
