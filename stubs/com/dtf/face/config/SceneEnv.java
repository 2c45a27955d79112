/*
 * Stand-in for the outside face SDK: the server scene, with its time in milliseconds.
 */
package com.dtf.face.config;

public class SceneEnv {
    public String sysTime;
}
