/*
 * The first PCM consumer of a recording: encodes the PCM to AMR into the manager's file path,
 * flushing each time the scheduler's buffer duration of audio has been written, and tells the
 * session how much audio it wrote.
 */
package unnamed;

import com.valdevia.android.record.api.AmrSupporter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import amr.AmrEncoder;

public class AudioWriter implements AmrSupporter.PcmConsumer {
    public RecordSession session;
    public TaskScheduler scheduler;
    public AmrEncoder encoder;
    public OutputStream out;
    public long unflushedBytes;

    public void setSession(RecordSession session) {
        this.session = session;
    }

    public void setScheduler(TaskScheduler scheduler) {
        this.scheduler = scheduler;
    }

    public synchronized void start() {
        try {
            File file = new File(AmrAudioRecordManager.getInstance().getFilePath());
            FileUtils.prepareFile(file);
            out = new FileOutputStream(file);
            encoder = new AmrEncoder();
            out.write(encoder.header());
        } catch (IOException e) {
            CrashLogger.logException(e);
            IoUtils.closeQuietly(out);
            out = null;
        }
    }

    @Override
    public synchronized void onPcm(byte[] pcm, int size) {
        if (out == null) {
            return;
        }
        try {
            out.write(encoder.encode(pcm, size));
            session.onAudioWritten(size);
            unflushedBytes += size;
            if (unflushedBytes >= scheduler.getBufferBytes()) {
                out.flush();
                unflushedBytes = 0;
            }
        } catch (IOException e) {
            CrashLogger.logException(e);
        }
    }

    public synchronized void stop() {
        IoUtils.closeQuietly(out);
        out = null;
    }
}
