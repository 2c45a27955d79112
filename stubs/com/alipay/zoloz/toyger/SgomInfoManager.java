/*
 * Stand-in for the face engine's settings: whether the simple-flags detection runs.
 */
package com.alipay.zoloz.toyger;

public class SgomInfoManager {
    public static boolean simpleFlagsDetect = true;

    public static void setSimpleFlagsDetect(boolean detect) {
        simpleFlagsDetect = detect;
    }
}
