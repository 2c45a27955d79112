/*
 * A callback that is asked for a view's size as floats, given a component type and an element.
 */
package com.autonavi.minimap.ajx3.widget;

import androidx.annotation.NonNull;

public class AjxViewSizeProvider {
    public interface IAjxViewSizeProvider {
        float[] requestViewSize(@NonNull String componentType, String element);
    }
}
