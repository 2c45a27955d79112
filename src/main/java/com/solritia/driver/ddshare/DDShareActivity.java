/*
 * Gets a share service from the service locator in onCreate and forwards creation, request,
 * response and finish events to it, passing itself as both host and IDdApiEvent listener.
 */
package com.solritia.driver.ddshare;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;

import com.valdevia.android.share.api.IDDShareService;
import com.valdevia.android.share.api.IShareApiService;
import com.valdevia.android.share.api.callback.IDdApiEvent;

import unnamed.ServiceLocator;

public class DDShareActivity extends Activity implements IDdApiEvent {

    public IDDShareService shareService;


    @Override
    public void finish() {
        // Relies on onCreate having set shareService; the service is told before the base activity
        // actually finishes.
        shareService.finish(this);
        super.finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        IShareApiService iShareApiService = ServiceLocator.getService(IShareApiService.class);
        shareService = iShareApiService.getDDShareService(this);
        shareService.onCreate(bundle,this,this);
    }


    @Override
    public void onReq(Activity activity) {
        shareService.onReq(activity);
    }

    @Override
    public void onResp(Activity activity) {
        shareService.onResp(activity);
    }


    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        // Returning false keeps this activity from showing an options panel.
        return false;
    }
}
