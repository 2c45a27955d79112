/*
 * Tests the shared AmrAudioRecordManager against Robolectric's ShadowAudioRecord. A start feeds
 * PCM to registered consumers, writes an AMR file, reports start and stop with the file path, and
 * can run again after a stop. Other tests check the microphone usability probe, which needs
 * RECORD_AUDIO and caches a positive answer for a short time, and that stop without start leaves
 * the manager uninitialized. The instance is shared across tests, so @After stops it and clears
 * the shadow audio source; that way no recording or source carries into the next test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.valdevia.android.alc.AlcService;
import com.valdevia.android.alc.api.IAlcService;
import com.valdevia.android.record.api.AmrSupporter;
import com.valdevia.android.record.api.AudioRecordLifecycleCallback;
import com.valdevia.android.record.api.IRecordDataHandle;
import com.valdevia.android.record.api.bean.AudioData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AmrAudioRecordManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AmrAudioRecordManager manager = AmrAudioRecordManager.getInstance();
    private final List<String> lifecycle = new ArrayList<>();
    private int handleInits;

    /**
     * Counts calls to initialCurrentFileHandle, so the test can see each start reset the file
     * handle once. The other methods do nothing and return zero or null.
     */
    private final IRecordDataHandle dataHandle = new IRecordDataHandle() {
        @Override
        public void putAudioDataToSparseArray(int fileHandle, AudioData audioData) {
        }

        @Override
        public AudioData getAudioData(int fileHandle) {
            return null;
        }

        @Override
        public int getCurrentFileHandle() {
            return 0;
        }

        @Override
        public int updateCurHandle() {
            return 0;
        }

        @Override
        public void initialCurrentFileHandle() {
            handleInits++;
        }
    };

    @After
    public void stopRecording() {
        manager.stop();
        ShadowAudioRecord.clearSource();
    }

    /**
     * The latch is released by the first PCM buffer delivered. Tests replace it before waiting
     * again.
     */
    private static class Consumer implements AmrSupporter.PcmConsumer {
        CountDownLatch received = new CountDownLatch(1);

        @Override
        public void onPcm(byte[] pcm, int size) {
            received.countDown();
        }
    }

    @Test
    public void recordsPcmToConsumersAndFileAndRebuildsAfterStop() throws Exception {
        // The fake source sleeps 5 ms per read and reports every requested byte as read. This
        // keeps full buffers flowing without a busy loop.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean isBlocking) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException ignored) {
                }
                return size;
            }
        });
        Consumer consumer = new Consumer();
        manager.addPcmConsumer(consumer);
        manager.addLifecycleCallback(new AudioRecordLifecycleCallback() {
            @Override
            public void onAudioRecordStart(String filePath) {
                lifecycle.add("start " + filePath);
            }

            @Override
            public void onAudioRecordStop(String filePath) {
                lifecycle.add("stop " + filePath);
            }
        });
        File file = new File(app.getFilesDir(), "rec/one.amr");
        manager.start(new RecordConfig(), 7, dataHandle, file.getPath(), null);
        // Waits up to five seconds for the first PCM buffer, which shows the recording thread is
        // running before stop is called.
        assertTrue(consumer.received.await(5, TimeUnit.SECONDS));
        manager.stop();
        // Exactly one start and one stop callback arrive, in that order, each with the path given
        // to start.
        assertEquals(List.of("start " + file.getPath(), "stop " + file.getPath()), lifecycle);
        byte[] amr = Files.readAllBytes(file.toPath());
        // The file begins with the six-byte AMR header, and the length check shows at least one
        // frame follows it.
        assertEquals("#!AMR\n", new String(amr, 0, 6, "US-ASCII"));
        assertTrue(amr.length > 6);
        assertEquals(1, handleInits);
        // stop writes a log entry whose action names the method, and lastLog reads it back.
        assertEquals("AmrAudioRecordManager.stop()", lastLog().get("action"));

        // A fresh latch lets the second start prove PCM flows again, so stop left the manager able
        // to rebuild. handleInits reaching 2 shows that this start reset the handle again.
        consumer.received = new CountDownLatch(1);
        manager.start(new RecordConfig(), 7, dataHandle, file.getPath(), null);
        assertTrue(manager.isRunning());
        assertTrue(consumer.received.await(5, TimeUnit.SECONDS));
        assertEquals(2, handleInits);
    }

    /**
     * Returns the newest entry kept by the AlcService test service. It throws an index error if
     * nothing has been logged.
     */
    private static Map<String, String> lastLog() {
        List<Map<String, String>> logs = ((AlcService) ServiceLocator.getService(IAlcService.class)).entries;
        return logs.get(logs.size() - 1);
    }

    @Test
    public void microphoneProbeNeedsPermissionAndCachesAPositiveAnswer() {
        // Starts from a false availability. Without RECORD_AUDIO granted, the probe reports false.
        manager.setAudioAvailable(false);
        assertFalse(manager.isAudioRecordUsable());
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        assertTrue(manager.isAudioRecordUsable());
        // lastActiveTime marks when the positive probe happened. An immediate second call is
        // answered from the cache and logged with flag cache(true).
        long probed = manager.lastActiveTime;
        assertTrue(manager.isAudioRecordUsable());
        assertEquals("cache(true)", lastLog().get("flag"));
        // Moving that time 3000 ms into the past puts it outside the cache window. The next call
        // probes again, logs result(true) and moves lastActiveTime forward.
        manager.lastActiveTime -= 3000;
        assertTrue(manager.isAudioRecordUsable());
        assertEquals("result(true)", lastLog().get("flag"));
        assertTrue(manager.lastActiveTime >= probed);
    }

    @Test
    public void stopWithoutStartDoesNoHarm() {
        manager.stop();
        assertFalse(manager.isRunning());
        // A stop with nothing running neither throws nor marks the manager initialized.
        assertFalse(manager.initialized);
    }
}
