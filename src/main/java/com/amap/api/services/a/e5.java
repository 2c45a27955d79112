/*
 * List access counted from the end: a(list, 1) is the last element.
 */
package com.amap.api.services.a;

import java.util.List;

public final class e5 {
    public static <T> T a(List<T> list, int fromEnd) {
        return list.get(list.size() - fromEnd);
    }
}
