/*
 * The app's local storage: each named store is one SharedPreferences file.
 */
package com.valdevia.android.localstorage;

import android.content.Context;
import android.content.SharedPreferences;

import com.valdevia.android.localstorage.api.interfaces.ILocalStorage;
import com.valdevia.android.localstorage.api.interfaces.ILocalStorageService;

public class LocalStorageService implements ILocalStorageService {
    public final Context context;

    public LocalStorageService(Context context) {
        this.context = context;
    }

    @Override
    public ILocalStorage get(String name) {
        // Each call wraps a new Store. Android hands back the same SharedPreferences object for
        // the same name within one process, so stores of one name share their values.
        return new Store(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    /**
     * Adapts ILocalStorage to one SharedPreferences file. Each getter returns its defValue while
     * the key is absent.
     */
    public static final class Store implements ILocalStorage {
        public final SharedPreferences prefs;

        public Store(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        @Override
        public String getString(String key, String defValue) {
            return prefs.getString(key, defValue);
        }

        @Override
        public void putString(String key, String value) {
            // apply() updates memory at once and writes to disk in the background. A read right
            // after sees the new value, but the disk write can still be pending.
            prefs.edit().putString(key, value).apply();
        }

        @Override
        public int getInt(String key, int defValue) {
            // A key that holds a value of another type makes SharedPreferences throw
            // ClassCastException here. The same holds for the other typed getters.
            return prefs.getInt(key, defValue);
        }

        @Override
        public void putInt(String key, int value) {
            prefs.edit().putInt(key, value).apply();
        }

        @Override
        public boolean getBoolean(String key, boolean defValue) {
            return prefs.getBoolean(key, defValue);
        }

        @Override
        public void putBoolean(String key, boolean value) {
            prefs.edit().putBoolean(key, value).apply();
        }

        @Override
        public void remove(String key) {
            // Removing an absent key changes nothing.
            prefs.edit().remove(key).apply();
        }
    }
}
