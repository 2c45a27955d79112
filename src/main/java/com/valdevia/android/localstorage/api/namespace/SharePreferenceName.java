/*
 * An enum whose one constant is named SharedPreferences.
 */
package com.valdevia.android.localstorage.api.namespace;

public enum SharePreferenceName {
    SharedPreferences
}
