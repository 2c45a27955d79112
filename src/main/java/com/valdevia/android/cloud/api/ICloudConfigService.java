/*
 * The app's cloud settings: string values and on/off switches by key.
 */
package com.valdevia.android.cloud.api;

public interface ICloudConfigService {
    String getStrConfig(String key, String defValue);

    boolean isOpen(String key, boolean defValue);
}
