/*
 * Shows one static screen by inflating a single layout resource right after the base onCreate has
 * run.
 */
package com.solritia.driver.d3;

import android.app.Activity;
import android.os.Bundle;

import com.solritia.driver.R;

public class E4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blm_com_solritia_driver_d3_activity_e4);
    }
}
