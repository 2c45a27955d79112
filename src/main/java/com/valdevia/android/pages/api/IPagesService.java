/*
 * Opens pages on the main activity.
 */
package com.valdevia.android.pages.api;

import java.util.Map;

public interface IPagesService {
    void startPage(Class<?> pageClass, Map<String, Object> arguments);
}
