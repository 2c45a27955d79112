/*
 * How the app's packages are delivered, from the app's settings under "remote_package_type":
 * 1 is remote, 0 (the default) bundled.
 */
package com.autonavi.common.utils;

import android.content.Context;

import unnamed.AppPreferences;

public class RemotePackageConfig {
    public static int getType(Context context) {
        try {
            return Integer.parseInt(AppPreferences.getInstance().getString("remote_package_type", "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
