/*
 * Stand-in for the outside face SDK: one action of the run.
 */
package com.dtf.face.config;

public class SDKAction {
    public String actionName;
}
