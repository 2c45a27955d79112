/*
 * Stores risk-control request snapshots as JSON strings in a preference store reached through
 * StorageProvider, using the single shared instance from InstanceHolder. saveRiskRequestData
 * serializes the request fields and files them under a timestamped key through putValue, which
 * enforces a 30-entry cap. Entries are read back with getAllValues and deleted one at a time with
 * removeValue.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

import org.json.JSONObject;

public class CroStorage {
    public static CroStorage getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 保存风控相关的数据
     */
    public void saveRiskRequestData(String body, String requestSource, String requestServiceType,
                                    String standardSource, int itinerarySign, int domain, boolean transfer, int orderType, String url, int scenesType) {
        try {
            JSONObject json = new JSONObject();
            json.put("body", body);
            json.put("source", requestSource);
            json.put("serviceType", requestServiceType);
            json.put("standardSource", standardSource);
            json.put("scenesType", scenesType);
            json.put("itinerarySign", itinerarySign);
            json.put("domain", domain);
            json.put("transfer", transfer);
            json.put("orderType", orderType);
            json.put("url", url);

            String jsonStr = json.toString();
            logMessage("CroStorage#saveRiskReqData:" + jsonStr);
            // The key is asrRiskData_ followed by the current time in milliseconds, bumped so that
            // two saves in the same millisecond still get two keys.
            getInstance().putValue(buildUniqueKey("asrRiskData"), jsonStr);

        } catch (Exception e) {
            // Errors are only logged: nothing is stored and the caller is not told.
            logMessage("CroStorage#saveRiskReqData exception:" + e);
        }
    }

    /**
     * 保存数据，最多保存 30 条
     * @param name key
     * @param value value
     */
    public void putValue(String name, String value) {
        if (TextUtils.isEmpty(name)) {
            return;
        }

        // Once 30 entries exist, new writes are silently dropped, even to an existing key, until
        // removeValue frees space.
        if (getSize() < 30) {
            getStorage().putStringValue(name, value);
        }
    }

    public Map<String, ?> getAllValues() {
        return getStorage().getAll();
    }

    /**
     * 移除数据
     * @param name key
     */
    public void removeValue(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }

        getStorage().remove(name);
    }

    public int getSize() {
        int size = 0;
        Map<String, ?> allValues = getAllValues();
        // A null map from the store counts as zero entries.
        if (allValues != null) {
            size = allValues.size();
        }

        return size;
    }

    public final void logMessage(String msg) {
        StorageProvider.getInstance().log(msg);
    }

    public final PreferenceStore getStorage() {
        return StorageProvider.getInstance().getPreferenceStore();
    }

    public static String buildUniqueKey(String prefix) {
        return prefix + "_" + new MonotonicStamp() { }.nextTimestamp();
    }

    public CroStorage() {
    }

    public static final class InstanceHolder {
        public static final CroStorage INSTANCE = new CroStorage();

        public static CroStorage getInstance() {
            return INSTANCE;
        }
    }
}
