/*
 * Shows one static screen by inflating a single layout resource as content once the base onCreate
 * has run.
 */
package com.solritia.driver.h7;

import android.app.Activity;
import android.os.Bundle;

import com.solritia.driver.R;

public class I8Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blm_com_solritia_driver_h7_activity_i8);
    }
}
