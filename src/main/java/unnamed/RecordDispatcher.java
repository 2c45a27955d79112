/*
 * Reads PCM from the microphone on its own thread and hands every block to each consumer, in the
 * order they were added.
 */
package unnamed;

import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.valdevia.android.record.api.AmrSupporter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RecordDispatcher {
    public final RecordConfig config;
    /**
     * Copy-on-write, so consumers can be added while the reading thread iterates; each block goes
     * to the consumers present when its loop began.
     */
    public final List<AmrSupporter.PcmConsumer> consumers = new CopyOnWriteArrayList<>();
    public volatile boolean running;
    public Thread thread;

    public RecordDispatcher(RecordConfig config) {
        this.config = config;
    }

    public void addConsumer(AmrSupporter.PcmConsumer consumer) {
        // Adding a consumer that is already present does nothing, so each consumer hears each
        // block once.
        if (!consumers.contains(consumer)) {
            consumers.add(consumer);
        }
    }

    public synchronized void start() {
        // The recorder and the read buffer both take the minimum size the device reports for this
        // format, so each read returns at most that many bytes.
        int bufferSize = AudioRecord.getMinBufferSize(config.sampleRate, config.channelConfig, config.audioFormat);
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, config.sampleRate,
                config.channelConfig, config.audioFormat, bufferSize);
        running = true;
        // One buffer is reused for every read, so a consumer that keeps the bytes must copy them
        // before onPcm returns.
        thread = new Thread(() -> read(record, new byte[bufferSize]), "record-dispatcher");
        thread.start();
    }

    public final void read(AudioRecord record, byte[] buffer) {
        try {
            record.startRecording();
            while (running) {
                int size = record.read(buffer, 0, buffer.length);
                // A read that returns zero or a negative error code is skipped, and the loop reads
                // again.
                if (size > 0) {
                    for (AmrSupporter.PcmConsumer consumer : consumers) {
                        consumer.onPcm(buffer, size);
                    }
                }
            }
            record.stop();
        } catch (Exception e) {
            CrashLogger.logException(e);
        } finally {
            // The recorder is released on every exit, whether normal or after an exception.
            record.release();
        }
    }

    /**
     * Returns once the reading thread has delivered its last block.
     */
    public synchronized void stop() {
        running = false;
        try {
            thread.join();
        } catch (InterruptedException e) {
            // Sets the interrupt flag again so the caller still sees it; stop then returns without
            // waiting for the reader to end.
            Thread.currentThread().interrupt();
        }
    }
}
