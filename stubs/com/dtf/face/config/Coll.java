/*
 * Stand-in for the outside face SDK: the collection section of the client or document config.
 */
package com.dtf.face.config;

public class Coll {
    public int captureFrameLimit;
    public String opType;

    public int getCaptureFrameLimit() {
        return captureFrameLimit;
    }
}
