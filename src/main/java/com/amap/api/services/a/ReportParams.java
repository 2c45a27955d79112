/*
 * Builds report parameters from key, value pairs.
 */
package com.amap.api.services.a;

import java.util.HashMap;

/**
 * Builds a map from alternating key and value arguments.
 */
public class ReportParams {
    public static HashMap<String, String> of(String... keyValues) {
        HashMap<String, String> map = new HashMap<>();
        // A trailing key with no value is dropped, so of("a", "1", "b") gives {a=1}. A repeated
        // key keeps its last value.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }
}
