/*
 * Stand-in for the outside face SDK: the verification result callback.
 */
package com.dtf.face.verify;

public interface IVerifyResultCallBack {
    void sendResAndExit(String code, String bizId);
}
