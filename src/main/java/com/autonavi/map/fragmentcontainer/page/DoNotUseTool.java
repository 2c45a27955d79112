/*
 * The activity in front, as NewMapActivity sets it.
 */
package com.autonavi.map.fragmentcontainer.page;

import android.app.Activity;

import com.valdevia.global.AMapAppGlobal;

public class DoNotUseTool {
    public static Activity getActivity() {
        return AMapAppGlobal.activity;
    }
}
