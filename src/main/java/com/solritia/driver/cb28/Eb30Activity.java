/*
 * Shows one static screen: after base creation, a single fixed layout is set as content and
 * nothing else happens.
 */
package com.solritia.driver.cb28;

import android.app.Activity;
import android.os.Bundle;

import com.solritia.driver.R;

public class Eb30Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blm_com_solritia_driver_cb28_activity_eb30);
    }
}
