/*
 * The app module of the script pages: keeps the result of its request (code 1008) for the page.
 */
package com.valdevia.ajx3.modules;

import android.content.Context;
import android.content.Intent;

public class ModuleAmapApp {
    public static int lastResultCode;
    public static Intent lastData;

    public static void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        lastResultCode = resultCode;
        lastData = data;
    }
}
