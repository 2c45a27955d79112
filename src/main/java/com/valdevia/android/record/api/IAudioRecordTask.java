/*
 * Work that runs once the recording has started, after the scheduler's start delay.
 */
package com.valdevia.android.record.api;

public interface IAudioRecordTask {
    void run();
}
