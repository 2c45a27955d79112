/*
 * Recording contracts of the AMR recorder: a PcmConsumer receives each block of PCM that the
 * microphone gives while a recording runs.
 */
package com.valdevia.android.record.api;

public class AmrSupporter {
    public interface PcmConsumer {
        /**
         * pcm holds size bytes of 16-bit little-endian PCM; the array is reused for the next block.
         */
        void onPcm(byte[] pcm, int size);
    }
}
