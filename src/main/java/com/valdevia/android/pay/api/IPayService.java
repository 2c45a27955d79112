/*
 * The pay SDK's service.
 */
package com.valdevia.android.pay.api;

public interface IPayService {
    String getAliPayVersion();
}
