/*
 * Base of the host's pages: keeps the activity and arguments it was created with. The host hands
 * it keys, window focus and activity results; a page that does not override them ignores them.
 */
package com.valdevia.pages.fragmentcontainer.page;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;

import java.util.Map;

import unnamed.IPage;

public abstract class AbstractBasePage implements IPage {
    public Activity activity;
    public Map<String, Object> arguments;

    @Override
    public void onCreate(Activity activity, Map<String, Object> arguments) {
        this.activity = activity;
        this.arguments = arguments;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
    }

    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void handleWindowFocusChanged(boolean hasFocus) {
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
