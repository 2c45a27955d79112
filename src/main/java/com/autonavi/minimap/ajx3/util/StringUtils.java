/*
 * String helpers of the script pages.
 */
package com.autonavi.minimap.ajx3.util;

public class StringUtils {
    // "true" in any case or "1".
    public static boolean parseBoolean(String value) {
        return "1".equals(value) || Boolean.parseBoolean(value);
    }
}
