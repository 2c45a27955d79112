/*
 * Size conversion: a dp value in pixels for the context's screen.
 */
package com.amap.api.services.a;

import android.content.Context;

public final class p10 {
    public static int a(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
