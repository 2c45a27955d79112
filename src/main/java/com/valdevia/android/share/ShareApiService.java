/*
 * The app's share service: gives each share callback screen its own DD share service.
 */
package com.valdevia.android.share;

import android.app.Activity;

import com.valdevia.android.share.api.IDDShareService;
import com.valdevia.android.share.api.IShareApiService;

public class ShareApiService implements IShareApiService {
    @Override
    public IDDShareService getDDShareService(Activity activity) {
        return new DDShareService();
    }
}
