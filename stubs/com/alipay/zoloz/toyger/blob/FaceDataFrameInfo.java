/*
 * Stand-in for the face engine's frame data: the protocol token that frames carry.
 */
package com.alipay.zoloz.toyger.blob;

public class FaceDataFrameInfo {
    public static String info_cache;
}
