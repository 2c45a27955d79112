/*
 * Stand-in for the outside face SDK: one custom UI parameter given by the app. A value is valid
 * when it is not empty; otherwise the error message says which parameter lacks it.
 */
package com.dtf.face.config;

public class CustomUIConfig {
    public final int paramType;
    public final String paramValue;
    public String errMsg;

    public CustomUIConfig(int paramType, String paramValue) {
        this.paramType = paramType;
        this.paramValue = paramValue;
    }

    public boolean isValid() {
        errMsg = paramValue == null || paramValue.isEmpty() ? "empty value for ui parameter " + paramType : null;
        return errMsg == null;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
