/*
 * Shows one static screen: after the base onCreate, a single fixed layout is inflated as the
 * activity content.
 */
package com.solritia.driver.g6;

import android.app.Activity;
import android.os.Bundle;

import com.solritia.driver.R;

public class I8Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blm_com_solritia_driver_g6_activity_i8);
    }
}
