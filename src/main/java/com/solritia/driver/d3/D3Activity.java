/*
 * Shows one static screen; the activity only calls the base onCreate and then sets one layout
 * resource as content.
 */
package com.solritia.driver.d3;

import android.app.Activity;
import android.os.Bundle;

import com.solritia.driver.R;

public class D3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blm_com_solritia_driver_d3_activity_d3);
    }
}
