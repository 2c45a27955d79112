/*
 * Shown while the user has not agreed to the privacy terms: agreeing records the consent and opens
 * the main screen again.
 */
package com.valdevia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.solritia.driver.R;
import com.valdevia.android.permission.api.IPermissionService;

import unnamed.ServiceLocator;

public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        findViewById(R.id.splash_agree).setOnClickListener(v -> {
            ServiceLocator.getService(IPermissionService.class).setPrivacyAgreed(true);
            startActivity(new Intent(this, NewMapActivity.class));
            finish();
        });
    }
}
