/*
 * A share callback screen's run: onCreate takes its host and event, onReq or onResp finishes the
 * screen, and finish drops them.
 */
package com.valdevia.android.share.api;

import android.app.Activity;
import android.os.Bundle;

import com.valdevia.android.share.api.callback.IDdApiEvent;

public interface IDDShareService {
    void onCreate(Bundle bundle, Activity host, IDdApiEvent event);

    void onReq(Activity activity);

    void onResp(Activity activity);

    void finish(Activity activity);
}
