/*
 * Keeps recorded audio per file handle.
 */
package com.valdevia.android.record.api;

import com.valdevia.android.record.api.bean.AudioData;

/**
 * Handles are plain ints: getCurrentFileHandle and updateCurHandle return one,
 * putAudioDataToSparseArray and getAudioData take one.
 */
public interface IRecordDataHandle {
    void putAudioDataToSparseArray(int fileHandle, AudioData audioData);

    AudioData getAudioData(int fileHandle);

    int getCurrentFileHandle();

    int updateCurHandle();

    void initialCurrentFileHandle();
}
