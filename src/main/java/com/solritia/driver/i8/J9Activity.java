/*
 * Shows one static screen by setting one layout resource as the content view after the base
 * onCreate.
 */
package com.solritia.driver.i8;

import android.app.Activity;
import android.os.Bundle;

import com.solritia.driver.R;

public class J9Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blm_com_solritia_driver_i8_activity_j9);
    }
}
