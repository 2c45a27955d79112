/*
 * Shows one static screen: the base onCreate runs, then a single layout resource is set as the
 * content view.
 */
package com.solritia.driver.d3;

import android.app.Activity;
import android.os.Bundle;

import com.solritia.driver.R;

public class F5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blm_com_solritia_driver_d3_activity_f5);
    }
}
