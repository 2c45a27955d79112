/*
 * Process-wide singleton that owns one audio recording pipeline made of a RecordDispatcher, an
 * AudioWriter, a RecordSession and a TaskScheduler. start builds and wires these on its first call
 * after a stop, then starts them; stop stops them and drops them. PCM consumers and lifecycle
 * listeners are kept in lists that outlive each pipeline, and the consumers are attached to every
 * new dispatcher. The IRecordDataHandle methods forward to the handle given to start, so start
 * must run before them. isAudioRecordUsable checks the microphone with a short-lived AudioRecord
 * and reuses a positive result for two seconds. Each state change is written to the ALC log under
 * "audio_record".
 */
package unnamed;

import android.Manifest;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.ArrayMap;

import com.valdevia.android.alc.api.IAlcService;
import com.valdevia.android.permission.api.IPermissionService;
import com.valdevia.android.record.api.AmrSupporter;
import com.valdevia.android.record.api.AudioRecordLifecycleCallback;
import com.valdevia.android.record.api.IAudioRecordTask;
import com.valdevia.android.record.api.IRecordCallback;
import com.valdevia.android.record.api.IRecordDataHandle;
import com.valdevia.android.record.api.bean.AudioData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AmrAudioRecordManager implements IRecordDataHandle {
    /**
     * Volatile so that isRunning can read these flags outside the lock. stop clears both flags,
     * and initialized is true only while the components exist.
     */
    public volatile boolean initialized;
    public volatile boolean running;
    /**
     * Time of the last setAudioAvailable call; isCacheExpired measures from it.
     */
    public long lastActiveTime = 0;
    public AudioWriter writer;
    public TaskScheduler scheduler;
    public RecordDispatcher dispatcher;
    public RecordSession session;

    public boolean audioAvailable = false;
    /**
     * Survives stop; initPcmConsumers re-adds every entry to each newly built dispatcher. Guarded
     * by its own monitor, not by this.
     */
    public final List<AmrSupporter.PcmConsumer> pcmConsumers = new ArrayList<>();
    public final List<AudioRecordLifecycleCallback> lifecycleCallbacks = new ArrayList<>();
    public String filePath;

    /**
     * The JVM's class initialization creates INSTANCE lazily and thread-safely on the first
     * getInstance call.
     */
    public static final class InstanceHolder {
        public static final AmrAudioRecordManager INSTANCE = new AmrAudioRecordManager();
    }

    public static AmrAudioRecordManager getInstance() {
        return AmrAudioRecordManager.InstanceHolder.INSTANCE;
    }

    public AmrAudioRecordManager() {}

    public boolean isRunning() {
        return this.running;
    }

    public void start(RecordConfig config, int userId, IRecordDataHandle recordDataHandle, String filePath, IRecordCallback callback) {
        synchronized (this) {
            // Set before anything else because initComponents ends with initialCurrentFileHandle,
            // which forwards to dataHandle. Note that this assignment and the file path are
            // replaced even when already running.
            this.dataHandle = recordDataHandle;
            setFilePath(filePath);

            ArrayMap<String,String> map= new ArrayMap<String, String>();
            map.put("action", "AmrAudioRecordManager.start()");
            map.put("mIsRunning", String.valueOf(running));
            map.put("mInitialized", String.valueOf(initialized));
            if(!running){
                //添加到ALC日志
                ServiceLocator.getService(IAlcService.class).addALCLog("audio_record", map);
                // After a stop this is false, so each new session builds fresh components from
                // this call's config, userId and callback.
                if (!initialized) {
                    initComponents(config, userId, callback);
                    initialized = true;
                }

                running = true;
                // Listeners hear the start before the dispatcher begins delivering audio.
                notifyRecordStart(filePath);
                dispatcher.start();

                if (writer != null)
                    writer.start();

                if (scheduler != null)
                    scheduler.start();
            }else{
                map.put("msg", "mIsRunning == true，return");
                ServiceLocator.getService(IAlcService.class).addALCLog("audio_record", map);
            }
        }
    }

    /**
     * Shares the lock on this with start. Returns early unless running, so a repeated stop is a
     * no-op apart from its log entry. Flags are cleared and listeners told before the components
     * stop. writer is used without a null check, relying on running implying initComponents has
     * run.
     */
    public synchronized void stop() {
        ArrayMap<String,String> map= new ArrayMap<String, String>();
        map.put("action", "AmrAudioRecordManager.stop()");
        map.put("mIsRunning", String.valueOf(running));
        map.put("mInitialized", String.valueOf(initialized));
        ServiceLocator.getService(IAlcService.class).addALCLog("audio_record", map);
        if(!running){
            return;
        }
        // Clearing initialized forces initComponents on the next start, to match releaseResources
        // below.
        initialized = false;
        running = false;

        notifyRecordStop(this.filePath);

        dispatcher.stop();
        writer.stop();

        if (scheduler != null)
            scheduler.stop();

        session.finish();
        releaseResources();
    }

    /**
     * Ignores null and duplicates. A listener added while recording immediately receives
     * onAudioRecordStart with the current path, so it is not left waiting for a start that already
     * happened.
     */
    public void addLifecycleCallback(AudioRecordLifecycleCallback callback) {
        if (callback == null) return;

        synchronized (lifecycleCallbacks) {
            if (!lifecycleCallbacks.contains(callback)) {
                lifecycleCallbacks.add(callback);

                if (isRunning())
                    callback.onAudioRecordStart(this.filePath);
            }
        }
    }

    /**
     * After this, the scheduler-forwarding setters below do nothing until the next start builds
     * new components.
     */
    public final void releaseResources() {
        dispatcher = null;
        writer = null;
        session = null;
        scheduler = null;
    }

    /**
     * Listeners run while the list's monitor is held, so addLifecycleCallback from another thread
     * waits until they return.
     */
    public void notifyRecordStart(String filePath) {
        synchronized (lifecycleCallbacks) {
            for (AudioRecordLifecycleCallback callback : lifecycleCallbacks)
                callback.onAudioRecordStart(filePath);
        }
    }

    public void notifyRecordStop(String filePath) {
        synchronized (lifecycleCallbacks) {
            for (AudioRecordLifecycleCallback callback : lifecycleCallbacks)
                callback.onAudioRecordStop(filePath);
        }
    }

    /**
     * Stored for every future session, and also attached to the live dispatcher when a pipeline
     * currently exists. The check and the use share the lock on this with stop, which drops the
     * dispatcher.
     */
    public void addPcmConsumer(AmrSupporter.PcmConsumer pcmConsumer) {
        synchronized (pcmConsumers){
            if (!pcmConsumers.contains(pcmConsumer))
                pcmConsumers.add(pcmConsumer);
        }

        synchronized (this) {
            if (initialized)
                dispatcher.addConsumer(pcmConsumer);
        }
    }

    /**
     * The writer must exist before initPcmConsumers, because it is registered with the dispatcher
     * first. The wiring then links the writer to both the session and the scheduler, and the
     * session and scheduler to each other.
     */
    public final void initComponents(RecordConfig config, int userId, IRecordCallback iRecordCallback) {
        dispatcher = new RecordDispatcher(config);
        writer = new AudioWriter();
        session = new RecordSession(userId, iRecordCallback);
        scheduler = new TaskScheduler(config);

        initPcmConsumers();

        writer.setSession(session);
        writer.setScheduler(scheduler);
        session.setScheduler(scheduler);
        scheduler.setSession(session);

        initialCurrentFileHandle();
    }

    /**
     * Consumer order is the writer first, then the registered consumers in the order they were
     * added. The log entry is written only when at least one registered consumer exists.
     */
    public final void initPcmConsumers() {
        dispatcher.addConsumer(writer);

        synchronized (pcmConsumers) {
            if (pcmConsumers.isEmpty()) {
                return;
            }
            for (AmrSupporter.PcmConsumer pcmConsumer : pcmConsumers) {
                dispatcher.addConsumer(pcmConsumer);
            }
            ArrayMap<String,String> map= new ArrayMap<String, String>();
            map.put("action", "AmrAudioRecordManager.initPcmConsumers()");
            map.put("pcmConsPendingListSize", String.valueOf(pcmConsumers.size()));
            ServiceLocator.getService(IAlcService.class).addALCLog("audio_record", map);
        }
    }

    public boolean isAudioAvailable() {
        return audioAvailable;
    }

    /**
     * Each of these forwards to the scheduler and is silently dropped when no pipeline exists,
     * either before the first start or after a stop.
     */
    public void setStartDelay(long delay) {
        if (scheduler != null) scheduler.setStartDelay(delay);
    }

    public void setBufferDuration(long bufferDuration) {
        if (scheduler != null) scheduler.setBufferDuration(bufferDuration);
    }

    public void scheduleTask(IAudioRecordTask recordTask) {
        if (scheduler != null) scheduler.scheduleTask(recordTask);
    }

    public void updateRecordTimeout(long timeout) {
        if (scheduler != null) scheduler.updateRecordTimeout(timeout);
    }

    /**
     * Every call, whether true or false, restarts the two-second window that isCacheExpired
     * measures.
     */
    public void setAudioAvailable(boolean audioAvailable) {
        this.lastActiveTime = System.currentTimeMillis();
        this.audioAvailable = audioAvailable;
    }

    /**
     * Expired only when strictly more than 2000 ms have passed. For example, a value set at time t
     * is fresh at t+1500 and expired at t+2500.
     */
    public boolean isCacheExpired() {
        long elapseTime = System.currentTimeMillis() - lastActiveTime;
        return elapseTime > 2 * 1000;
    }

    public boolean isAudioRecordUsable() {
        // While this manager records, the microphone is known to work, so no check is made.
        if (isRunning()) return true;
        if (!ServiceLocator.getService(IPermissionService.class).hasSelfPermission(new String[]{Manifest.permission.RECORD_AUDIO})) {
            Map<String,String> map = new HashMap<String,String>();
            map.put("action", "no audio record Permission");
            //ALC
            ServiceLocator.getService(IAlcService.class).addALCLog("audio_record",map);
            return false;
        }

        // A recent probe result is reused until it expires
        if (isCacheExpired() || !isAudioAvailable()) {
            // Marks the microphone available before the check, which also restarts the two-second
            // window. A failing check below overwrites this with false. For example, a positive
            // result at t answers a call at t+1000 from cache, and a call at t+3000 checks again.
            setAudioAvailable(true);
        } else {
            ArrayMap<String,String> map = new ArrayMap<>();
            map.put("action", "isAudioRecordCanUse");
            map.put("flag", "cache(true)");
            ServiceLocator.getService(IAlcService.class).addALCLog("audio_record",map);
            return true;
        }

        // Uses 8000 Hz, mono, 16-bit PCM. getMinBufferSize returns a negative error code for an
        // unsupported configuration, which is caught by the check below.
        int bufferSize = AudioRecord.getMinBufferSize(8000,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        if (bufferSize <= 0) {
            return false;
        }
        AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, 8000,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        try {
            try {
                // startRecording throws IllegalStateException when the AudioRecord failed to
                // initialize.
                recorder.startRecording();
            } catch (IllegalStateException e) {
                ArrayMap<String,String> map = new ArrayMap<>();
                map.put("action", "isAudioRecordCanUse");
                map.put("flag", "exception(false)");
                //ALC
                ServiceLocator.getService(IAlcService.class).addALCLog("audio_record",map);
                setAudioAvailable(false);
                return false;
            }

            // Recording can also fail to begin without an exception, so the actual state is
            // checked.
            if (recorder.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                setAudioAvailable(false);
                ArrayMap<String,String> map = new ArrayMap<>();
                map.put("action", "isAudioRecordCanUse");
                map.put("flag", "state(false)");
                ServiceLocator.getService(IAlcService.class).addALCLog("audio_record",map);
                return false;
            }
        } catch (Exception e) {
            CrashLogger.logException(e);
        } finally {
            // Runs on every path, including the early returns, so the check never keeps the
            // microphone; release runs even when stop throws on a recorder that never started.
            try {
                recorder.stop();
            } catch (Exception e) {
                CrashLogger.logException(e);
            } finally {
                recorder.release();
            }
        }

        ArrayMap<String,String> map = new ArrayMap<>();
        map.put("action", "isAudioRecordCanUse");
        map.put("flag", "result(true)");
        ServiceLocator.getService(IAlcService.class).addALCLog("audio_record",map);

        setAudioAvailable(true);
        return true;
    }

    /**
     * Each IRecordDataHandle method forwards to dataHandle, which is null until the first start.
     */
    @Override
    public void putAudioDataToSparseArray(int fileHandle, AudioData audioData) {
        dataHandle.putAudioDataToSparseArray(fileHandle,audioData);
    }

    @Override
    public AudioData getAudioData(int fileHandle) {
        return dataHandle.getAudioData(fileHandle);
    }

    @Override
    public int getCurrentFileHandle() {
        return dataHandle.getCurrentFileHandle();
    }

    @Override
    public int updateCurHandle() {
        return dataHandle.updateCurHandle();
    }

    @Override
    public void initialCurrentFileHandle() {
        dataHandle.initialCurrentFileHandle();
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Replaced on every start call, including one made while already running.
     */
    public IRecordDataHandle dataHandle;
}
