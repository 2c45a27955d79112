/*
 * Shows one static screen; the activity calls the base onCreate and then inflates its single
 * layout resource.
 */
package com.solritia.driver.i8;

import android.app.Activity;
import android.os.Bundle;

import com.solritia.driver.R;

public class I8Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blm_com_solritia_driver_i8_activity_i8);
    }
}
