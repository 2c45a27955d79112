/*
 * Runs work on the main thread, after what is already queued there.
 */
package com.amap.api.services.a;

import android.os.Handler;
import android.os.Looper;

public class MainThread {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
