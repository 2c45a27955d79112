/*
 * Shows one static screen; onCreate defers to the base class and then sets a single layout
 * resource as content.
 */
package com.solritia.driver.cb28;

import android.app.Activity;
import android.os.Bundle;

import com.solritia.driver.R;

public class Cb28Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blm_com_solritia_driver_cb28_activity_cb28);
    }
}
