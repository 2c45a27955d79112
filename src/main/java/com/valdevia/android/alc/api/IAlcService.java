/*
 * The app's log service: ALC entries, each a map of fields under a tag.
 */
package com.valdevia.android.alc.api;

import java.util.Map;

public interface IAlcService {
    void addALCLog(String tag, Map<String, String> fields);
}
