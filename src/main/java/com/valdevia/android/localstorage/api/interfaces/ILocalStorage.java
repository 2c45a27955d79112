/*
 * A key-value store of strings, ints and booleans, read with a default value and written or
 * removed by key.
 */
package com.valdevia.android.localstorage.api.interfaces;

public interface ILocalStorage {
    String getString(String key, String defValue);

    void putString(String key, String value);

    int getInt(String key, int defValue);

    void putInt(String key, int value);

    boolean getBoolean(String key, boolean defValue);

    void putBoolean(String key, boolean value);

    void remove(String key);
}
