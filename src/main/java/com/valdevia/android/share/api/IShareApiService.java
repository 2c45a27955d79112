/*
 * Hands out DD share services; ShareApiService builds a new one on each call.
 */
package com.valdevia.android.share.api;

import android.app.Activity;

public interface IShareApiService {
    IDDShareService getDDShareService(Activity activity);
}
