/*
 * Shows one static screen by calling the base onCreate and then inflating a single layout resource
 * as its content view.
 */
package com.solritia.driver.c2;

import android.app.Activity;
import android.os.Bundle;

import com.solritia.driver.R;

public class D3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blm_com_solritia_driver_c2_activity_d3);
    }
}
