/*
 * Gives CroStorage its preference store, "cro_storage", and its log.
 */
package unnamed;

import android.util.Log;

import com.valdevia.global.AMapAppGlobal;

public class StorageProvider {
    public static final StorageProvider INSTANCE = new StorageProvider();
    /**
     * Null until the first getPreferenceStore call, so read it only through that method.
     */
    public PreferenceStore preferenceStore;

    public static StorageProvider getInstance() {
        return INSTANCE;
    }

    public synchronized PreferenceStore getPreferenceStore() {
        // Built on the first call and reused after that; the lock makes two threads that race on
        // the first call share one store.
        if (preferenceStore == null) {
            preferenceStore = new PreferenceStore(AMapAppGlobal.getApplication(), "cro_storage");
        }
        return preferenceStore;
    }

    public void log(String msg) {
        Log.i("CroStorage", msg);
    }
}
