/*
 * Stand-in for the pay service: the pay SDK it wraps is a billing service, not rebuilt here, so
 * it has no SDK version to report (null).
 */
package com.valdevia.android.pay;

import com.valdevia.android.pay.api.IPayService;

public class PayService implements IPayService {
    @Override
    public String getAliPayVersion() {
        return null;
    }
}
