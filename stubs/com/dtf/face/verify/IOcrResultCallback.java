/*
 * Stand-in for the outside face SDK: the OCR result callback.
 */
package com.dtf.face.verify;

public interface IOcrResultCallback {
}
