/*
 * List access counted from the end: getFromEnd(list, 1) is the last element.
 */
package com.amap.api.services.a;

import java.util.List;

public final class ListUtils {
    public static <T> T getFromEnd(List<T> list, int fromEnd) {
        return list.get(list.size() - fromEnd);
    }
}
