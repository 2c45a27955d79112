/*
 * Collects device and app environment facts behind static methods, and caches the costly results
 * in static fields. Emulator detection has two stages. detectEmulator waits for privacy consent
 * and then calls isEmulatorByBuild, which scores Build properties and the GL renderer and caches
 * that score. isRooted caches its file probe in rootState the same way. Many other methods fetch a
 * service from ServiceLocator and forward a single call, several of them to the bundle-migrate
 * service for product, key and identifier strings. foreground and debugEnabled are plain flags
 * that other code sets and reads through the accessors.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.opengl.GLES20;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdevia.android.cloud.api.ICloudConfigService;
import com.valdevia.android.map.api.IMapService;
import com.valdevia.android.migrate.api.IBundleMigrateService;
import com.valdevia.android.pay.api.IPayService;
import com.valdevia.android.permission.api.IPermissionService;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

/**
 * 设备运行环境检测与系统信息采集。
 */
public class DeviceEnvironment {

    /**
     * Tri-state cache for detectEmulator: null means not yet decided. It stays null while privacy
     * consent is missing, so the check reruns on each call until consent arrives or an exception
     * pins it to false.
     */
    public static Boolean isEmulator = null;
    public static boolean debugEnabled = false;
    /**
     * Cached Build score; -1 marks it as not computed and any computed score is 0 or more, so once
     * a score is stored later calls reuse it.
     */
    public static int emulatorScore = -1;

    public static String defaultProductId = "dddyyd";

    /**
     * Cached root probe result: -1 unknown, 1 an su file was found, 0 none found or the probe
     * failed.
     */
    public static int rootState = -1;

    /**
     * @return json string
     */
    public static String getSdkVersions() {
        // Returned even when nothing was added, so callers get at least an empty JSON object
        // string, never null.
        JSONObject json = new JSONObject();
        try {
            // The map version is added only if the pay lookup succeeds, because any exception
            // jumps straight to the catch; the partly filled object is still returned.
            json.put("alipay", ServiceLocator.getService(IPayService.class).getAliPayVersion());

            json.put("sharetrip", ServiceLocator.getService(IMapService.class).getSDKVersion());

        } catch (Exception ex) {
            CrashLogger.log(ex);
        }

        return json.toString();
    }

    public static boolean detectEmulator(Context context) {
        // The body runs only while undecided; once isEmulator holds true or false, later calls
        // return the cached value without logging again.
        if (isEmulator == null) {
            try {
                final Intent intent = new Intent();
                // Whether a dialer can handle this intent is only reported in the event payload
                // below and has no effect on the returned result.
                intent.setData(Uri.parse("tel:123456"));
                intent.setAction(Intent.ACTION_DIAL);
                boolean resolveIntent = intent.resolveActivity(context.getPackageManager()) != null;

                // The Build and GL probe waits until the user has agreed to the privacy terms;
                // without consent isEmulator stays null and the payload records "null".
                if (ServiceLocator.getService(IPermissionService.class).isPrivacyAgreed()) {
                    isEmulator = isEmulatorByBuild();
                }

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("actionCode", "111601002");
                    jsonObject.put("canResolveIntent", "" + resolveIntent);
                    jsonObject.put("isEmulator", "" + isEmulator);

                } catch (Exception ex) {
                    CrashLogger.log(ex);
                }

                // This event is sent on every call made while the result is still undecided, not
                // just once.
                EventLogger.logEvent("native", "enterForeground",
                        jsonObject.toString());
            } catch (Exception e) {
                // Any failure, including in a service lookup, fixes the cached answer to false, so
                // the probe is not retried.
                isEmulator = false;
            }
        }
        // 未同意隐私协议时结果尚未确定，按非模拟器处理
        return isEmulator != null && isEmulator;
    }

    /**
     * A reset asked for while the app runs; the host marks it done on its next new intent.
     */
    public static boolean resetPending = false;
    public static boolean resetDone = false;

    public static boolean isResetPending() {
        return resetPending;
    }

    public static void setResetPending(boolean resetPending) {
        DeviceEnvironment.resetPending = resetPending;
    }

    public static void setResetDone(boolean resetDone) {
        DeviceEnvironment.resetDone = resetDone;
    }

    public static void setDebugEnabled(boolean debugEnabled) {
        DeviceEnvironment.debugEnabled = debugEnabled;
    }

    /**
     * Plain process-wide flag with no synchronization; it holds whatever setForeground last
     * stored, and false until then.
     */
    public static boolean foreground = false;

    /**
     * 是否处于前台.
     *
     * @return true ：前台 false：后台
     */
    public static boolean isForeground() {
        return foreground;
    }

    public static void setForeground(boolean foreground) {
        DeviceEnvironment.foreground = foreground;
    }

    /**
     * 获取包名对应的UID
     *
     * @param context     上下文
     * @param packageName 包名
     * @return 包对应的UID
     */
    public static int getAppUid(Context context, String packageName) {
        // Returns -1 when the package is not installed or the lookup throws, so callers must treat
        // -1 as unknown rather than as a real UID.
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
            if (applicationInfo != null) {
                return applicationInfo.uid;
            }
        } catch (Exception ignored) {
        }
        return -1;
    }

    /**
     * Indicate whether flag is ON or not. Default false
     */
    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    /**
     * Both this and isLegacyMode return a constant false whatever the device state.
     */
    public static boolean isPrivacyBlocked() {
        return false;
    }

    public static boolean isLegacyMode() {
        return false;
    }

    public static String getProductId() {
        // Gives an empty string when the info JSON lacks productId, and null when the info cannot
        // be fetched or parsed.
        return getMultiCPSaasField("productId");
    }

    public static String getSignSalt() {
        // Unlike getMultiCPSaasInfo, this method and the other direct forwarders below catch
        // nothing, so a failing lookup or service call reaches the caller.
        return ServiceLocator.getService(IBundleMigrateService.class).getSignSaltByCP();
    }

    public static String getMultiCPSaasInfo() {
        try {
            // Swallows any exception and returns null; getMultiCPSaasField then handles that null
            // through its own catch.
            return ServiceLocator.getService(IBundleMigrateService.class).getMultiCPSaasInfo();

        } catch (Exception ignored) {
        }
        return null;
    }

    public static String getMultiCPSaasField(String fieldName) {
        try {
            // A null or malformed info string throws into the catch and yields null, while a valid
            // object without the field yields "" from optString.
            JSONObject multiCPSaasInfo = new JSONObject(getMultiCPSaasInfo());
            return multiCPSaasInfo.optString(fieldName);

        } catch (Exception exception) {
            //ignore
        }
        return null;
    }


    public static String getYyeidUserDefault() {
        return ServiceLocator.getService(IBundleMigrateService.class).getYyeidUserDefult();
    }

    public static String getYyEid() {
        return ServiceLocator.getService(IBundleMigrateService.class).getYyEid();
    }

    public static String getRsaPublicKey() {
        return ServiceLocator.getService(IBundleMigrateService.class).getRsaPublicKeyByCP();
    }

    /**
     * @return 该 UID 是否有服务正在运行
     */
    public static boolean isServiceRunningForUid(Context context, int uid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Scans at most 200 running service entries and returns on the first whose uid matches; an
        // empty list gives false.
        List<ActivityManager.RunningServiceInfo> serviceList = am.getRunningServices(200);
        if (serviceList.size() > 0) {
            for (ActivityManager.RunningServiceInfo s : serviceList) {
                if (uid == s.uid) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否启用无障碍
     */
    public static boolean isAccessibilityEnabled() {
        try {
            // Reads the cloud switch with false as its default, and any exception from the lookup
            // also gives false.
            return ServiceLocator.getService(ICloudConfigService.class).isOpen("isAccessibilityEnable", false);
        } catch (Exception e) {
            //ignore
        }
        return false;
    }

    public static void openAjxPage(@NonNull String path, @Nullable Object ajxData) {
        Intent intent = new Intent();
        intent.setData(Uri.parse(path));
        intent.putExtra("owner", "from_owner");
        if (ajxData != null) {
            // The extra holds the String.valueOf text of the object, so any non-null value is sent
            // in its toString form.
            intent.putExtra("ajxData", String.valueOf(ajxData));
        }
        // Every launched intent carries the owner tag and this proxy flag; ajxData is the only
        // optional extra.
        intent.putExtra("_to_ajx_proxy", true);
        IntentLauncher.launch(intent);
    }

    public static boolean isPackageMismatch() {
        String bundleId = AppInfo.getBundleId();
        // Returns false only when the app bundle id equals the bundle-migrate identifier; any
        // other value, including a null identifier, counts as a mismatch.
        if (bundleId.equals(getYyEid())) {
            return false;
        }
        return true;
    }

    public static boolean isEmulatorByBuild() {
        if (emulatorScore < 0) {
            // Each of the seven Build property groups adds 1 when any of its listed markers
            // matches, and a matching GL renderer adds 10.
            int score = 0;
            String buildProduct = Build.PRODUCT;
            if (buildProduct.contains("sdk") || buildProduct.contains("Andy")
                    || buildProduct.contains("ttVM_Hdragon") || buildProduct.contains("google_sdk")
                    || buildProduct.contains("Droid4X") || buildProduct.contains("nox")
                    || buildProduct.contains("sdk_x86") || buildProduct.contains("sdk_google")
                    || buildProduct.contains("vbox86p")) {
                ++score;
            }
            String manufacturer = Build.MANUFACTURER;
            if ("unknown".equals(manufacturer) || "Genymotion".equals(manufacturer)
                    || manufacturer.contains("Andy") || manufacturer.contains("MIT")
                    || manufacturer.contains("nox") || manufacturer.contains("TiantianVM")) {
                ++score;
            }
            String brand = Build.BRAND;
            if ("generic".equals(brand) || "generic_x86".equals(brand) || "TTVM".equals(brand)
                    || brand.contains("Andy")) {
                ++score;
            }
            String device = Build.DEVICE;
            if (device.contains("generic") || device.contains("generic_x86") || device.contains("Andy")
                    || device.contains("ttVM_Hdragon") || device.contains("Droid4X")
                    || device.contains("nox") || device.contains("generic_x86_64")
                    || device.contains("vbox86p")) {
                ++score;
            }
            String model = Build.MODEL;
            if ("sdk".equals(model) || "google_sdk".equals(model) || model.contains("Droid4X")
                    || model.contains("TiantianVM") || model.contains("Andy")
                    || "Android SDK built for x86_64".equals(model) || "Android SDK built for x86".equals(model)) {
                ++score;
            }
            String hardware = Build.HARDWARE;
            if ("goldfish".equals(hardware) || "vbox86".equals(hardware)
                    || hardware.contains("nox") || hardware.contains("ttVM_x86")) {
                ++score;
            }
            String fingerPrint = Build.FINGERPRINT;
            if (fingerPrint.contains("generic/sdk/generic") || fingerPrint.contains("generic_x86/sdk_x86/generic_x86")
                    || fingerPrint.contains("Andy") || fingerPrint.contains("ttVM_Hdragon")
                    || fingerPrint.contains("generic_x86_64") || fingerPrint.contains("generic/google_sdk/generic")
                    || fingerPrint.contains("vbox86p") || fingerPrint.contains("generic/vbox86p/vbox86p")) {
                ++score;
            }
            try {
                // A null renderer string adds nothing, and a thrown error is logged and leaves the
                // score from the Build checks unchanged.
                String rendererInfo = GLES20.glGetString(GLES20.GL_RENDERER);
                if (rendererInfo != null && (rendererInfo.contains("Bluestacks") || rendererInfo.contains("Translator"))) {
                    // Weighted so that a renderer match alone clears the threshold: zero Build
                    // hits plus 10 gives a score of 10, which returns true.
                    score += 10;
                }
            } catch (Exception e) {
                CrashLogger.log(e);
            }
            emulatorScore = score;

        }
        // Needs a score above 3: three Build matches (score 3) give false, and four give true.
        return emulatorScore > 3;
    }

    /**
     * 是否为多 CP 模式
     */
    public static boolean isMultiCP() {
        return ServiceLocator.getService(IBundleMigrateService.class).isMultiCP();
    }


    /**
     * 检测设备是否已 root
     */
    public static boolean isRooted() {

        // Cached results short-circuit, so the file probe runs only until it first completes.
        if (rootState == 1) {
            return true;
        }
        if (rootState == 0) {
            return false;
        }

        String binPath = "/system/bin/";
        String xBinPath = "/system/xbin/";
        String sBinPath = "/system/sbin/";
        String sbinPath = "/sbin/";
        String venBinPath = "/vendor/bin/";

        String[] paths = new String[]{binPath, xBinPath, sBinPath, sbinPath, venBinPath};

        // Checks for an su file in each directory in order and stops at the first one found.
        for (String path : paths) {
            try {
                File file = new File(path + "su");
                if (file.exists()) {
                    rootState = 1;
                    return true;
                }
            } catch (Throwable throwable) {
                CrashLogger.log(throwable);
                // A failing check stops the scan and falls through to storing 0, so an error is
                // cached as not rooted.
                break;
            }
        }
        rootState = 0;
        return false;
    }


}
