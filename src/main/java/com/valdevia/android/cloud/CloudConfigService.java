/*
 * The cloud settings as kept in the app's local settings: a switch is open when its value is "1"
 * or "true", and takes its default while unset.
 */
package com.valdevia.android.cloud;

import com.valdevia.android.cloud.api.ICloudConfigService;

import unnamed.AppPreferences;

public class CloudConfigService implements ICloudConfigService {
    @Override
    public String getStrConfig(String key, String defValue) {
        return AppPreferences.getInstance().getString(key, defValue);
    }

    @Override
    public boolean isOpen(String key, boolean defValue) {
        String value = AppPreferences.getInstance().getString(key, null);
        return value == null ? defValue : "1".equals(value) || "true".equalsIgnoreCase(value);
    }
}
