/*
 * Settings of one recording: the microphone format and the scheduler's timings in milliseconds.
 */
package unnamed;

import android.media.AudioFormat;

public class RecordConfig {
    public int sampleRate = 8000;
    public int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    public int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    public long startDelay = 0;
    public long bufferDuration = 200;
    public long recordTimeout = 60000;
}
