/*
 * Creates the share callback activity with different intent extras and checks what reaches its
 * share service and whether the screen closes itself. The open helper points the given intent at
 * the activity and runs only create, so everything checked here happens during onCreate.
 */
package com.solritia.driver.ddshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.valdevia.android.share.DDShareService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ddshare.sdk.DDShareApi;

@RunWith(RobolectricTestRunner.class)
public class DDShareActivityTest {

    private DDShareActivity open(Intent intent) {
        return Robolectric.buildActivity(DDShareActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), DDShareActivity.class)).create().get();
    }

    @Test
    public void responseIsHandledThenTheScreenFinishes() {
        // A response code goes to the service as a response; the activity then finishes and the
        // service is marked finished.
        DDShareActivity activity = open(new Intent().putExtra(DDShareApi.EXTRA_RESPONSE_CODE, -2));
        DDShareService service = (DDShareService) activity.shareService;
        assertEquals(Integer.valueOf(-2), service.responseCode);
        assertTrue(activity.isFinishing());
        assertTrue(service.finished);
    }

    @Test
    public void requestReachesOnReq() {
        Bundle request = new Bundle();
        request.putString("title", "t");
        // A request bundle reaches the service as the request, with no response code set, and the
        // activity still finishes.
        DDShareActivity activity = open(new Intent().putExtra(DDShareApi.EXTRA_REQUEST, request));
        DDShareService service = (DDShareService) activity.shareService;
        assertEquals("t", service.request.getString("title"));
        assertNull(service.responseCode);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void intentWithNeitherDoesNoHarm() {
        // With neither extra the activity stays open and offers no panel menu.
        DDShareActivity activity = open(new Intent());
        assertFalse(activity.isFinishing());
        assertFalse(activity.onCreatePanelMenu(0, null));
    }
}
