/*
 * Split screen: a page sizes itself by its view's width while its activity shares the screen.
 */
package com.autonavi.map.fragmentcontainer.page;

import android.app.Activity;

public class ScreenAdapter {
    public static boolean isSupportSplitScreenByViewWidth(Activity activity) {
        return activity != null && activity.isInMultiWindowMode();
    }
}
