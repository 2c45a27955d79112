/*
 * Persists bundle and update bookkeeping for the multi-bundle engine as key/value entries in one
 * named local store. Every accessor first resolves that store through getLocalStorage, then reads
 * or writes a single fixed key, so a getter and setter pair up only by sharing the same key
 * string. Per-bundle values use a fixed prefix with the bundle name appended. resetBundleState
 * clears the bundle list, bundle info and two integer flags together through the same setters.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.valdevia.android.localstorage.api.interfaces.ILocalStorage;
import com.valdevia.android.localstorage.api.interfaces.ILocalStorageService;

public class AjxBundleStorage {
    /**
     * Returns the empty string when no bundle info has been stored, or after resetBundleState has
     * cleared it.
     */
    public static String getBundleInfo(Context context) {
        return getLocalStorage(context).getString("ajx_multi_bundle_info", "");
    }

    public static void setMultiUpdateEngineVersion(Context context, String value) {
        getLocalStorage(context).putString("ajx_multi_update_engine_version", value);
    }

    public static void setShellBundleInfo(Context context, String value) {
        getLocalStorage(context).putString("ajx_shell_bundle_info", value);
    }

    public static void setLastCheckUpdateResponseMulti(Context context, String value) {
        getLocalStorage(context).putString("last_check_update_response_multi", value);
    }

    /**
     * Takes the Application from AppRuntime instead of a caller context, then writes 0 to the
     * login state and first-login flag and empty strings to bundle info and bundle names.
     */
    public static void resetBundleState() {
        Application application = AppRuntime.Holder.getInstance().getApplication();
        setMultiLoginCpState(3, application, 0);
        setBundleInfo(application, "");
        setBundleNames(application, "");
        setFirstLoginFlag(1, application, 0);
    }

    public static String getBundleNames(Context context) {
        return getLocalStorage(context).getString("ajx_multi_bundle_names", "");
    }

    /**
     * The key is the prefix with the bundle name appended directly, with no separator, so bundle
     * "x" is stored under "ajx_base_bundle_breakInfox".
     */
    public static void setBaseBundleBreakInfo(Context context, String bundleName, String value) {
        getLocalStorage(context).putString("ajx_base_bundle_breakInfo" + bundleName, value);
    }

    public static int getFirstLoginFlag(int defaultValue, Context context) {
        // Returns 0 when the key has never been written; the login state getter behaves the same
        // way.
        return getLocalStorage(context).getInt("ajx_first_login_flag", 0);
    }

    public static boolean isEngineSwitchOn(Context context) {
        // Reports false until setEngineSwitchOn has stored a value.
        return getLocalStorage(context).getBoolean("AJX_ENGINE_SWITCH_STATE", false);
    }

    public static String getShellBundleInfo(Context context) {
        return getLocalStorage(context).getString("ajx_shell_bundle_info", "");
    }

    public static void setLastCheckUpdateTaskMulti(Context context, String value) {
        getLocalStorage(context).putString("last_check_update_task_multi", value);
    }

    /**
     * Looks up the same prefix-plus-name key that setBaseBundleVersion writes, and yields "0" when
     * nothing is stored for that bundle.
     */
    public static String getBaseBundleVersion(Context context, String bundleName) {
        return getLocalStorage(context).getString("ajx_base_bundle_version" + bundleName, "0");
    }

    public static String getLastCheckUpdateResponseMulti(Context context) {
        return getLocalStorage(context).getString("last_check_update_response_multi", "");
    }

    public static void setEngineSwitchOn(Context context, boolean value) {
        getLocalStorage(context).putBoolean("AJX_ENGINE_SWITCH_STATE", value);
    }

    public static String getBaseBundleBreakInfo(Context context, String bundleName) {
        return getLocalStorage(context).getString("ajx_base_bundle_breakInfo" + bundleName, "");
    }

    public static int getMultiLoginCpState(int defaultValue, Context context) {
        return getLocalStorage(context).getInt("ajx_multi_login_cp_state", 0);
    }

    public static String getMultiUpdateEngineVersion(Context context) {
        return getLocalStorage(context).getString("ajx_multi_update_engine_version", "");
    }

    public static void setBundleNames(Context context, String value) {
        getLocalStorage(context).putString("ajx_multi_bundle_names", value);
    }

    /**
     * Unlike the getter, the bundle name comes from AppRuntime, so this writes only the version
     * entry of the base bundle.
     */
    public static void setBaseBundleVersion(Context context, String value) {
        getLocalStorage(context).putString("ajx_base_bundle_version" + AppRuntime.Holder.getBaseBundleName(), value);
    }

    public static void setMultiLoginCpState(int defaultValue, Context context, int value) {
        getLocalStorage(context).putInt("ajx_multi_login_cp_state", value);
    }

    /**
     * Looks the storage service up through ServiceLocator on every call and opens the store named
     * "Aui_multi_Cache_cp", which all accessors here share.
     */
    public static ILocalStorage getLocalStorage(Context context) {
        return ServiceLocator.getService(ILocalStorageService.class).get("Aui_multi_Cache_cp");
    }

    public static String getLastCheckUpdateTaskMulti(Context context) {
        return getLocalStorage(context).getString("last_check_update_task_multi", "");
    }

    public static void setBundleInfo(Context context, String value) {
        getLocalStorage(context).putString("ajx_multi_bundle_info", value);
    }

    public static void setFirstLoginFlag(int defaultValue, Context context, int value) {
        getLocalStorage(context).putInt("ajx_first_login_flag", value);
    }
}
