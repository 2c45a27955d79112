/*
 * The device is unsafe to run on when it is rooted or an emulator.
 */
package unnamed;

import android.content.Context;

public class SecurityChecker {
    public static boolean isEnvironmentUnsafe(Context context) {
        return DeviceEnvironment.isRooted() || DeviceEnvironment.detectEmulator(context);
    }
}
