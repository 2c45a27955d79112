/*
 * Shows one static screen: the base onCreate runs, then one fixed layout resource is set as the
 * content.
 */
package com.solritia.driver.h7;

import android.app.Activity;
import android.os.Bundle;

import com.solritia.driver.R;

public class J9Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blm_com_solritia_driver_h7_activity_j9);
    }
}
