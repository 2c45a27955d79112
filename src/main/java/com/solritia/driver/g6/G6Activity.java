/*
 * Shows one static screen; onCreate defers to the base class and then inflates a single layout
 * resource.
 */
package com.solritia.driver.g6;

import android.app.Activity;
import android.os.Bundle;

import com.solritia.driver.R;

public class G6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blm_com_solritia_driver_g6_activity_g6);
    }
}
