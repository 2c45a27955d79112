/*
 * Converts between pixels, dp and the page engine's standard unit, which is one dp.
 */
package com.autonavi.minimap.ajx3.util;

import com.valdevia.global.AMapAppGlobal;

public class DimensionUtils {
    public static float density() {
        return AMapAppGlobal.getApplication().getResources().getDisplayMetrics().density;
    }

    public static float dipToPixel(float dip) {
        return dip * density();
    }

    public static float pixelToStandardUnit(float pixel) {
        return pixel / density();
    }
}
