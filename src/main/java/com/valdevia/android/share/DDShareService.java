/*
 * Reads the share app's intent through the share SDK, calls the host's event back with a request
 * or a response, then handles it: the callback screen has nothing to show and finishes.
 */
package com.valdevia.android.share;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.valdevia.android.share.api.IDDShareService;
import com.valdevia.android.share.api.callback.IDdApiEvent;

import ddshare.sdk.DDShareApi;

public class DDShareService implements IDDShareService, DDShareApi.Handler {
    public static final String TAG = "DDShareService";
    public Activity host;
    public IDdApiEvent event;
    public Bundle request;
    public Integer responseCode;
    public boolean finished;

    @Override
    public void onCreate(Bundle bundle, Activity host, IDdApiEvent event) {
        this.host = host;
        this.event = event;
        DDShareApi.handleIntent(host.getIntent(), this);
    }

    @Override
    public void onReq(Bundle req) {
        request = req;
        event.onReq(host);
    }

    @Override
    public void onResp(int errCode) {
        responseCode = errCode;
        event.onResp(host);
    }

    @Override
    public void onReq(Activity activity) {
        Log.i(TAG, "request " + request);
        activity.finish();
    }

    @Override
    public void onResp(Activity activity) {
        Log.i(TAG, "response " + responseCode);
        activity.finish();
    }

    @Override
    public void finish(Activity activity) {
        finished = true;
        host = null;
        event = null;
    }
}
