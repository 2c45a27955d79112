/*
 * The scheme test module: a result that carries a URI of the app's own scheme opens it.
 */
package com.valdevia.ajx3.modules;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import unnamed.IntentLauncher;
import unnamed.SchemeMatcher;

public class ModuleSchemeTest {
    public static void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null
                && SchemeMatcher.isAppScheme(data.getData().getScheme())) {
            IntentLauncher.launch(new Intent(Intent.ACTION_VIEW, data.getData()));
        }
    }
}
