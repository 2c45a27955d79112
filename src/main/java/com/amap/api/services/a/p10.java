/*
 * Size conversion: a dp value in pixels for the context's screen.
 */
package com.amap.api.services.a;

import android.content.Context;

import unnamed.DpUtils;

public final class p10 {
    public static int a(Context context, int dp) {
        return DpUtils.dpToPx(context, dp);
    }
}
