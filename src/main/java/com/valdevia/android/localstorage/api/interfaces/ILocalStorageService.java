/*
 * Hands out the ILocalStorage kept under a given name.
 */
package com.valdevia.android.localstorage.api.interfaces;

public interface ILocalStorageService {
    ILocalStorage get(String name);
}
