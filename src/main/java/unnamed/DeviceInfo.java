/*
 * The device's id (its Android id, read once) and the activity that device queries run on.
 */
package unnamed;

import android.app.Activity;
import android.provider.Settings;

import com.valdevia.global.AMapAppGlobal;

public class DeviceInfo {
    public static String deviceId;
    public static Activity currentActivity;

    public static synchronized String getDeviceId() {
        if (deviceId == null) {
            String id = Settings.Secure.getString(AMapAppGlobal.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
            deviceId = id == null ? "" : id;
        }
        return deviceId;
    }

    public static void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public static synchronized void clear() {
        deviceId = null;
    }
}
