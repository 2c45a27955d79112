/*
 * The host, told with its activity when a share request or response arrives.
 */
package com.valdevia.android.share.api.callback;

import android.app.Activity;

public interface IDdApiEvent {
    void onReq(Activity activity);

    void onResp(Activity activity);
}
