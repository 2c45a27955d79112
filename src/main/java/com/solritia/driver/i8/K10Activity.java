/*
 * Shows one static screen: base creation runs first, then a single fixed layout is inflated as the
 * content.
 */
package com.solritia.driver.i8;

import android.app.Activity;
import android.os.Bundle;

import com.solritia.driver.R;

public class K10Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blm_com_solritia_driver_i8_activity_k10);
    }
}
