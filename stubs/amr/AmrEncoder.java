/*
 * Stand-in for the platform's AMR-NB encoder, whose native codec does not run here. It writes a
 * valid AMR file: the "#!AMR\n" header, then one NO_DATA frame for each 20 ms (160 samples) of
 * PCM. The audio content itself is not encoded.
 */
package amr;

import java.nio.charset.StandardCharsets;

public class AmrEncoder {
    public static final int FRAME_BYTES = 320;
    public static final byte NO_DATA_FRAME = 0x7C;
    public int pendingBytes;

    public byte[] header() {
        return "#!AMR\n".getBytes(StandardCharsets.US_ASCII);
    }

    public byte[] encode(byte[] pcm, int size) {
        pendingBytes += size;
        byte[] frames = new byte[pendingBytes / FRAME_BYTES];
        java.util.Arrays.fill(frames, NO_DATA_FRAME);
        pendingBytes %= FRAME_BYTES;
        return frames;
    }
}
