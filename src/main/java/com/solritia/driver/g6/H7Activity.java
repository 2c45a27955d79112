/*
 * Shows one static screen by running the base onCreate before setting one layout resource as the
 * content view.
 */
package com.solritia.driver.g6;

import android.app.Activity;
import android.os.Bundle;

import com.solritia.driver.R;

public class H7Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blm_com_solritia_driver_g6_activity_h7);
    }
}
