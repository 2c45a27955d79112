/*
 * Tests several small stores and helpers. It covers AjxBundleStorage values per key and bundle and
 * their joint reset, and UserAdCodeStore keeping one ad code in preferences, a static field and
 * the app config. It also covers CroStorage's 30-entry cap and removal, JsonCodec number types,
 * MonotonicStamp ordering, and AjxViewSizeCalculator preset sizes in dp.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.valdevia.android.localstorage.api.interfaces.ILocalStorageService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LocalStoresTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bundleStorageKeepsValuesPerKeyAndBundleAndResetsTogether() {
        AjxBundleStorage.setShellBundleInfo(context, "shell");
        AjxBundleStorage.setBaseBundleBreakInfo(context, "x", "bx");
        // Break info is stored per key, so x and y keep separate values.
        AjxBundleStorage.setBaseBundleBreakInfo(context, "y", "by");
        AjxBundleStorage.setBaseBundleVersion(context, "7");
        AjxBundleStorage.setBundleInfo(context, "info");
        AjxBundleStorage.setBundleNames(context, "a,b");
        AjxBundleStorage.setMultiLoginCpState(0, context, 5);
        AjxBundleStorage.setFirstLoginFlag(0, context, 1);
        assertEquals("shell", AjxBundleStorage.getShellBundleInfo(context));
        assertEquals("bx", AjxBundleStorage.getBaseBundleBreakInfo(context, "x"));
        assertEquals("by", AjxBundleStorage.getBaseBundleBreakInfo(context, "y"));
        // The version is kept for the base bundle name; any other bundle reads "0".
        assertEquals("7", AjxBundleStorage.getBaseBundleVersion(context, AppRuntime.Holder.getBaseBundleName()));
        assertEquals("0", AjxBundleStorage.getBaseBundleVersion(context, "other"));

        // resetBundleState empties bundle info and names and zeroes the multi-login and
        // first-login values, even when they are read with another first argument, 9. The shell
        // bundle info survives.
        AjxBundleStorage.resetBundleState();
        assertEquals("", AjxBundleStorage.getBundleInfo(context));
        assertEquals("", AjxBundleStorage.getBundleNames(context));
        assertEquals(0, AjxBundleStorage.getMultiLoginCpState(9, context));
        assertEquals(0, AjxBundleStorage.getFirstLoginFlag(9, context));
        assertEquals("shell", AjxBundleStorage.getShellBundleInfo(context));
    }

    @Test
    public void adCodeIsSetAndClearedInAllThreePlaces() {
        Map<String, Object> config = ServiceLocator.getService(AppProvider.class).getAppContext().getConfig();
        // Setting the ad code writes it to SharedPreferences storage, the static userAdCode field
        // and the app config map.
        UserAdCodeStore.setUserAdCode("110000");
        assertEquals("110000", prefs().getString("user_ad_code", null));
        assertEquals("110000", UserAdCodeStore.userAdCode);
        assertEquals("110000", config.get("userAdCode"));

        // Clearing removes the preference and nulls the field, but leaves the config key in place
        // with a null value.
        UserAdCodeStore.clearUserAdCode();
        assertNull(prefs().getString("user_ad_code", null));
        assertNull(UserAdCodeStore.userAdCode);
        assertTrue(config.containsKey("userAdCode"));
        assertNull(config.get("userAdCode"));
    }

    /**
     * Returns the SharedPreferences-backed storage from the local storage service, where the ad
     * code is expected.
     */
    private com.valdevia.android.localstorage.api.interfaces.ILocalStorage prefs() {
        return ServiceLocator.getService(ILocalStorageService.class).get("SharedPreferences");
    }

    @Test
    public void croStorageCapsAtThirtyAndRemovesOne() throws Exception {
        CroStorage store = CroStorage.getInstance();
        // The risk data is saved as JSON under a key starting with asrRiskData_, with serviceType
        // among its fields.
        store.saveRiskRequestData("b", "s", "t", "std", 1, 2, true, 3, "u", 4);
        String first = store.getAllValues().keySet().iterator().next();
        assertTrue(first.startsWith("asrRiskData_"));
        assertTrue(((String) store.getAllValues().get(first)).contains("\"serviceType\":\"t\""));
        // One risk entry plus k1 to k29 fills 30 slots, so k30 is refused rather than evicting an
        // older entry. The size stays 30, and removing k1 brings it to 29.
        for (int i = 1; i < 31; i++) {
            store.putValue("k" + i, "v");
        }
        assertEquals(30, store.getSize());
        assertFalse(store.getAllValues().containsKey("k30"));
        store.removeValue("k1");
        assertFalse(store.getAllValues().containsKey("k1"));
        assertEquals(29, store.getSize());
    }

    @Test
    public void jsonKeepsNumberKindsAndStampsIncrease() {
        // A round trip keeps integers as Long and decimals as Double, and malformed JSON gives
        // null instead of throwing.
        Map<?, ?> map = JsonCodec.fromJson(JsonCodec.toJson(Map.of("n", 1, "d", 1.5)), Map.class);
        assertEquals(1L, map.get("n"));
        assertEquals(1.5, map.get("d"));
        assertNull(JsonCodec.fromJson("{bad", Map.class));

        // An empty anonymous subclass is enough to use nextTimestamp. Each of the next 100 calls
        // must return a strictly larger value.
        MonotonicStamp stamp = new MonotonicStamp() { };
        long last = stamp.nextTimestamp();
        for (int i = 0; i < 100; i++) {
            long next = stamp.nextTimestamp();
            assertTrue(next > last);
            last = next;
        }
    }

    @Test
    public void viewSizesAreConvertedPresets() {
        AjxViewSizeCalculator sizes = new AjxViewSizeCalculator(context);
        // switchx has a fixed size. loading depends on the second argument: d gives 164x56, an
        // empty string 36x36, and an unknown zz 0x0, the same as an unknown type such as map.
        assertArrayEquals(new float[]{51, 31}, sizes.requestViewSize("switchx", null), 0.01f);
        assertArrayEquals(new float[]{164, 56}, sizes.requestViewSize("loading", "d"), 0.01f);
        assertArrayEquals(new float[]{36, 36}, sizes.requestViewSize("loading", ""), 0.01f);
        assertArrayEquals(new float[]{0, 0}, sizes.requestViewSize("loading", "zz"), 0.01f);
        assertArrayEquals(new float[]{0, 0}, sizes.requestViewSize("map", null), 0.01f);
        // navbar spans the screen width in dp (width in pixels divided by density) and is at least
        // 48 high.
        float[] navbar = sizes.requestViewSize("navbar", null);
        assertEquals(context.getResources().getDisplayMetrics().widthPixels
                / context.getResources().getDisplayMetrics().density, navbar[0], 0.01f);
        assertTrue(navbar[1] >= 48);
    }
}
