/*
 * Tests the static probes in DeviceEnvironment: a Build-based emulator score, a consent-gated
 * emulator check that logs to AlcService, and a cached root check. It also covers app UID lookup,
 * string getters checked against the multi_cp.json asset, and opening an AJX page over the main
 * activity. The probes cache in static fields, so setUp puts emulatorScore and rootState back to
 * -1 and isEmulator to null, and clears the page stack. Without that reset, a result from an
 * earlier test would be reused.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;

import com.valdevia.activity.NewMapActivity;
import com.valdevia.ajx3.Ajx3Page;
import com.valdevia.android.alc.AlcService;
import com.valdevia.android.alc.api.IAlcService;
import com.valdevia.android.permission.api.IPermissionService;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DeviceEnvironmentTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        DeviceEnvironment.emulatorScore = -1;
        DeviceEnvironment.rootState = -1;
        DeviceEnvironment.isEmulator = null;
        PageStack.clear();
    }

    @Test
    public void emulatorScoreComesFromBuildAndIsCached() {
        // The base score is 1 only when the manufacturer reads "unknown", and the expected value
        // is taken from the same field.
        int expected = "unknown".equals(Build.MANUFACTURER) ? 1 : 0;
        assertFalse(DeviceEnvironment.isEmulatorByBuild());
        assertEquals(expected, DeviceEnvironment.emulatorScore);

        // The five Build fields are set to emulator-style values through reflection.
        ReflectionHelpers.setStaticField(Build.class, "PRODUCT", "sdk_x86");
        ReflectionHelpers.setStaticField(Build.class, "BRAND", "generic");
        ReflectionHelpers.setStaticField(Build.class, "DEVICE", "generic_x86");
        ReflectionHelpers.setStaticField(Build.class, "MODEL", "google_sdk");
        ReflectionHelpers.setStaticField(Build.class, "HARDWARE", "goldfish");
        // Still false, because the score from the first call is cached and the new fields are not
        // read.
        assertFalse(DeviceEnvironment.isEmulatorByBuild());
        DeviceEnvironment.emulatorScore = -1;
        // After emulatorScore goes back to -1, the probe rereads Build. The five changed fields
        // add 5 to the score, which is enough for it to answer true.
        assertTrue(DeviceEnvironment.isEmulatorByBuild());
        assertEquals(expected + 5, DeviceEnvironment.emulatorScore);
    }

    @Test
    public void detectEmulatorWaitsForConsentAndLogsEachUndecidedCall() {
        AlcService alc = (AlcService) ServiceLocator.getService(IAlcService.class);
        // Before privacy consent, the check answers false without deciding and leaves isEmulator
        // null.
        assertFalse(DeviceEnvironment.detectEmulator(context));
        assertNull(DeviceEnvironment.isEmulator);
        ServiceLocator.getService(IPermissionService.class).setPrivacyAgreed(true);
        // With consent, it decides false and stores Boolean.FALSE, which a later call can reuse.
        assertFalse(DeviceEnvironment.detectEmulator(context));
        assertEquals(Boolean.FALSE, DeviceEnvironment.isEmulator);
        DeviceEnvironment.detectEmulator(context);
        // Three calls give two entries, so the call made after isEmulator was stored adds none.
        // The second entry has action enterForeground and reports isEmulator as false.
        assertEquals(2, alc.entries.size());
        Map<String, String> last = alc.entries.get(1);
        assertEquals("enterForeground", last.get("action"));
        assertTrue(last.get("data").contains("\"isEmulator\":\"false\""));
    }

    @Test
    public void rootProbeIsCached() {
        boolean su = false;
        // Computes the expected answer from the same five su locations, so the test holds on any
        // host.
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/"}) {
            su |= new File(dir + "su").exists();
        }
        assertEquals(su, DeviceEnvironment.isRooted());
        assertEquals(su ? 1 : 0, DeviceEnvironment.rootState);
        // Forcing the cached state to 1 makes isRooted true without any file check, which shows
        // the cached value is read first.
        DeviceEnvironment.rootState = 1;
        assertTrue(DeviceEnvironment.isRooted());
    }

    @Test
    public void appUidGivesOwnUidAndMinusOneForUnknown() {
        assertEquals(context.getApplicationInfo().uid, DeviceEnvironment.getAppUid(context, context.getPackageName()));
        // An unknown package gives -1 instead of an exception.
        assertEquals(-1, DeviceEnvironment.getAppUid(context, "no.such.package"));
    }

    @Test
    public void stringGettersGiveTheMigrateServiceValues() throws Exception {
        // Expected values come from the multi_cp.json asset, so each getter must return its field
        // unchanged.
        JSONObject info = new JSONObject(StreamUtil.readString(context.getAssets().open("multi_cp.json")));
        assertEquals(info.getString("productId"), DeviceEnvironment.getProductId());
        assertEquals(info.getString("yyEid"), DeviceEnvironment.getYyEid());
        assertEquals(info.getString("yyeidUserDefault"), DeviceEnvironment.getYyeidUserDefault());
        assertEquals(info.getString("signSalt"), DeviceEnvironment.getSignSalt());
        assertEquals(info.getString("rsaPublicKey"), DeviceEnvironment.getRsaPublicKey());
        // A missing field reads as an empty string. With this asset, the flags are false and the
        // SDK versions are an empty JSON object.
        assertEquals("", DeviceEnvironment.getMultiCPSaasField("missing"));
        assertFalse(DeviceEnvironment.isMultiCP());
        assertFalse(DeviceEnvironment.isPackageMismatch());
        assertEquals("{}", DeviceEnvironment.getSdkVersions());
    }

    @Test
    public void openAjxPageStartsThePageThroughTheMainScreen() {
        // Consent is granted and the main activity started first. openAjxPage then pushes an
        // Ajx3Page whose arguments keep the URL and JSON data exactly as given.
        ServiceLocator.getService(IPermissionService.class).setPrivacyAgreed(true);
        Robolectric.buildActivity(NewMapActivity.class).setup();
        DeviceEnvironment.openAjxPage("driver://detail", "{\"id\":1}");
        Ajx3Page page = (Ajx3Page) PageStack.getTopPage();
        assertEquals("driver://detail", page.arguments.get("url"));
        assertEquals("{\"id\":1}", page.arguments.get("jsData"));
    }
}
