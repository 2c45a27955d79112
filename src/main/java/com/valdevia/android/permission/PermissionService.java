/*
 * The app's permission service, answering from the permissions granted to the app, and keeping
 * the user's privacy consent in the app's settings under "privacy_agreed".
 */
package com.valdevia.android.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import com.valdevia.android.permission.api.IPermissionService;

import unnamed.AppPreferences;

public class PermissionService implements IPermissionService {
    public final Context context;

    public PermissionService(Context context) {
        this.context = context;
    }

    @Override
    public boolean hasSelfPermission(String[] permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isPrivacyAgreed() {
        return "1".equals(AppPreferences.getInstance().getString("privacy_agreed", "0"));
    }

    @Override
    public void setPrivacyAgreed(boolean agreed) {
        AppPreferences.getInstance().putString("privacy_agreed", agreed ? "1" : "0");
    }
}
