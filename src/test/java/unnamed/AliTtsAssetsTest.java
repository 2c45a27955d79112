/*
 * Tests that AliTtsAssets copies its listed asset tree into the TTS directory, records the copied
 * version in AppPreferences, and skips the copy while the stored version matches. It also checks
 * that a failed list copy keeps files already copied, and that parseUtcTimestamp accepts only the
 * full UTC date-time form.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AliTtsAssetsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void copiesTheListedTreeOncePerVersion() {
        File dir = new File(AliTtsAssets.getTtsDirPath(context));
        File voice = new File(dir, "tts/voice.txt");
        assertTrue(AliTtsAssets.prepareAssets(context));
        assertTrue(new File(dir, "ali_nui.json").isFile());
        assertTrue(voice.isFile());
        assertEquals("1.0.0", AppPreferences.getInstance().getString("ali_tts_version", null));

        // Deleting a copied file and preparing again shows the copy is skipped: the stored version
        // is still 1.0.0, so the file is not restored.
        voice.delete();
        assertTrue(AliTtsAssets.prepareAssets(context));
        assertFalse(voice.exists());

        // Storing an older version forces a fresh copy, which restores the deleted file and writes
        // the current version back.
        AppPreferences.getInstance().putString("ali_tts_version", "0.9");
        assertTrue(AliTtsAssets.prepareAssets(context));
        assertTrue(voice.isFile());
        assertEquals("1.0.0", AppPreferences.getInstance().getString("ali_tts_version", null));
    }

    @Test
    public void aMissingAssetFailsTheCopy() {
        String dir = AliTtsAssets.getTtsDirPath(context);
        // The list copy returns false once missing.txt is not found, but ali_nui.json, copied
        // before it, stays in place.
        assertFalse(AliTtsAssets.copyAssetList(context.getAssets(), Arrays.asList("ali_nui.json", "missing.txt"), dir));
        assertTrue(new File(dir, "ali_nui.json").isFile());
    }

    @Test
    public void parsesOnlyTheExactUtcForm() {
        // One day after the epoch is 86 400 000 ms. A date with no time part gives 0 instead of
        // throwing.
        assertEquals(86400000L, AliTtsAssets.parseUtcTimestamp("1970-01-02T00:00:00Z"));
        assertEquals(0L, AliTtsAssets.parseUtcTimestamp("1970-01-02"));
    }
}
