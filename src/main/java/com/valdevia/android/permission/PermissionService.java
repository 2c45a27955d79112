/*
 * The app's permission service, answering from the permissions granted to the app.
 */
package com.valdevia.android.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import com.valdevia.android.permission.api.IPermissionService;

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
}
