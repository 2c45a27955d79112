/*
 * Hears how a recording session ends: finished by a stop, or cut short by the record timeout.
 */
package com.valdevia.android.record.api;

public interface IRecordCallback {
    void onRecordFinish(int userId, long durationMillis);

    void onRecordTimeout(int userId);
}
