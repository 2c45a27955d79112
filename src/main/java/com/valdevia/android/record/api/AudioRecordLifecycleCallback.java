/*
 * Told with the recording file's path when a recording starts and when it stops.
 */
package com.valdevia.android.record.api;

public interface AudioRecordLifecycleCallback {
    void onAudioRecordStart(String filePath);

    void onAudioRecordStop(String filePath);
}
