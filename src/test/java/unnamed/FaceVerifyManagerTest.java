/*
 * Tests the shared FaceVerifyManager. It covers settings derived from a Protocol, error codes sent
 * from a background thread reaching the callback on the main looper, and error messages looked up
 * from custom values first and then an asset. It also checks the request JSON, the expiry check
 * and reset. The instance is shared, so @Before resets it and clears the protocol. Clearing the
 * protocol also sets the engine's simpleFlagsDetect back to true, as the first test shows.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.zoloz.toyger.SgomInfoManager;
import com.dtf.face.config.AndroidClientConfig;
import com.dtf.face.config.AndroidDocConfig;
import com.dtf.face.config.Coll;
import com.dtf.face.config.NavigatePage;
import com.dtf.face.config.Protocol;
import com.dtf.face.config.ProtocolContent;
import com.dtf.face.config.SDKAction;
import com.dtf.face.config.SceneEnv;
import com.dtf.face.config.SolutionConfig;
import com.dtf.face.config.Upload;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FaceVerifyManagerTest {
    private final FaceVerifyManager manager = FaceVerifyManager.getInstance();

    @Before
    public void newRun() {
        manager.reset();
        manager.setProtocol(null);
    }

    /**
     * Builds a minimal protocol: the given capture frame limit, NearFarLiveness, simple flags off,
     * degraded upload encryption, a server time of 5000000, one OCR action and an NFC document
     * collection type.
     */
    private Protocol protocol(int frameLimit) {
        AndroidClientConfig client = new AndroidClientConfig();
        client.coll = new Coll();
        client.coll.captureFrameLimit = frameLimit;
        client.algorithm = JSON.parseObject("{\"liveness_combination\":[\"NearFarLiveness\"]}");
        client.simpleFlags = JSON.parseObject("{\"enable\":false}");
        client.upload = new Upload();
        client.upload.encryptionDegrade = true;
        client.sceneEnv = new SceneEnv();
        client.sceneEnv.sysTime = "5000000";
        client.navi = new NavigatePage();
        SDKAction ocr = new SDKAction();
        ocr.actionName = "OCR";
        client.sdkActionList = new ArrayList<>(List.of(ocr));
        client.token = "client-token";
        Protocol protocol = new Protocol();
        protocol.protocolContent = new ProtocolContent();
        protocol.protocolContent.androidClientConfig = client;
        protocol.protocolContent.docConfig = new AndroidDocConfig();
        protocol.protocolContent.docConfig.coll = new Coll();
        protocol.protocolContent.docConfig.coll.opType = "NFC";
        return protocol;
    }

    @Test
    public void derivedSettingsFollowTheProtocol() {
        Protocol protocol = protocol(5);
        manager.setProtocol(protocol);
        // A limit of 5 gives 10 frames. A limit of 0, or no protocol, gives 30, and a limit of 25
        // in the last test stays 25.
        assertEquals(10, manager.getCaptureFrameCount());
        assertTrue(manager.isNearFarLiveness());
        assertTrue(manager.hasOcrAction());
        assertTrue(manager.isNfcOperation());
        // Setting a protocol whose simple flags are disabled turns the engine's simpleFlagsDetect
        // off.
        assertFalse(SgomInfoManager.simpleFlagsDetect);
        assertEquals(5900, manager.getExpireTime());
        // Encryption is settled only when applyUploadEncryptionConfig runs. With encryptionDegrade
        // set, it ends up disabled.
        manager.applyUploadEncryptionConfig();
        assertFalse(manager.isEncryptionEnabled());
        assertSame(protocol.protocolContent.androidClientConfig.navi, manager.getNavigatePage());
        // A solution config added to the same protocol afterwards wins. getNavigatePage reads the
        // protocol on each call, so it now returns the solution's page.
        protocol.protocolContent.solutionConfig = new SolutionConfig();
        protocol.protocolContent.solutionConfig.navi = new NavigatePage();
        assertSame(protocol.protocolContent.solutionConfig.navi, manager.getNavigatePage());

        manager.setProtocol(protocol(0));
        assertEquals(30, manager.getCaptureFrameCount());
        manager.setProtocol(null);
        assertEquals(30, manager.getCaptureFrameCount());
        assertFalse(manager.isNfcOperation());
        assertTrue(SgomInfoManager.simpleFlagsDetect);
    }

    @Test
    public void errorCodeFromABackgroundThreadReachesTheCallbackOnTheMainLooper() throws Exception {
        List<String> delivered = new ArrayList<>();
        // The callback asserts it runs on the main looper, so a delivery on the sending thread
        // would fail the test.
        manager.setVerifyResultCallback((code, bizId) -> {
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            delivered.add(code + "/" + bizId);
        });
        Thread thread = new Thread(() -> manager.sendErrorCode("Z1001", "biz"));
        thread.start();
        thread.join();
        // Nothing arrives while the main looper is paused, so the code was posted rather than
        // delivered on the thread. Idling then delivers it as code/bizId.
        assertTrue(delivered.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Z1001/biz"), delivered);
    }

    @Test
    public void errorMessagesComeFromCustomValuesThenTheAsset() {
        manager.initContext(RuntimeEnvironment.getApplication());
        // Without a custom value, the text comes from the asset with the code appended. For
        // VerifyError|Z1001 the part after | is the code looked up, and an unknown code gives
        // null.
        assertEquals("Verification failed（Z1001)", manager.getErrorMessage("VerifyError|Z1001"));
        assertEquals("The camera could not start（Z1040)", manager.getErrorMessage("Z1040"));
        assertNull(manager.getErrorMessage("Z9999"));
        // A custom value for a code takes precedence over the asset text.
        manager.putCustomValue("Z1001", "custom");
        assertEquals("custom", manager.getErrorMessage("Z1001"));
    }

    @Test
    public void requestJsonCarriesTheGuardTokenAndResetKeepsTheProtocol() {
        // setRequestJson keeps the given fields and adds a guardToken equal to the manager's own
        // token.
        manager.setCurrentCertifyId("cert-1");
        manager.setRequestJson("{\"a\":1}");
        JSONObject request = JSON.parseObject(manager.getRequestJson());
        assertEquals(1, request.getIntValue("a"));
        assertNotNull(manager.guardToken);
        assertEquals(manager.guardToken, request.getString("guardToken"));
        // checkExpired is true for a certify id other than the current one. The comparison ignores
        // case, since CERT-1 matches cert-1.
        assertTrue(manager.checkExpired("cert-2", "upload", 1));
        assertFalse(manager.checkExpired("CERT-1", "upload", 1));

        Protocol protocol = protocol(25);
        manager.setProtocol(protocol);
        manager.setStartTime(42);
        String session = manager.getOrGenerateSessionId();
        // reset keeps the protocol and its frame count. It empties the certify id, sets the start
        // time to 0 and drops the session id, so the next call makes a new one.
        manager.reset();
        assertSame(protocol, manager.protocol);
        assertEquals(25, manager.getCaptureFrameCount());
        assertEquals("", manager.getCurrentCertifyId());
        assertEquals(0, manager.getStartTime());
        assertFalse(session.equals(manager.getOrGenerateSessionId()));
    }
}
