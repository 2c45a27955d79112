/*
 * Recorded audio kept under a file handle.
 */
package com.valdevia.android.record.api.bean;

public class AudioData {
}
