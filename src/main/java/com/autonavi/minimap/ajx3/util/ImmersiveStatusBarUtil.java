/*
 * Immersive status bar support: pages draw behind a transparent status bar where the system allows.
 */
package com.autonavi.minimap.ajx3.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

public class ImmersiveStatusBarUtil {
    public static boolean isDeviceSupportImmersive() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    // The status bar's height in standard units, 0 where the system names none.
    public static float getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : DimensionUtils.pixelToStandardUnit(context.getResources().getDimensionPixelSize(id));
    }

    // Focus can come back with the system's bar colour, so the transparent bar is set again.
    public static void onActivityFocused(Activity activity) {
        if (isDeviceSupportImmersive() && activity.getWindow() != null) {
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
