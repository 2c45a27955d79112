/*
 * Shows one static screen; onCreate calls the base class and then sets a single layout resource as
 * content.
 */
package com.solritia.driver.e4;

import android.app.Activity;
import android.os.Bundle;

import com.solritia.driver.R;

public class E4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blm_com_solritia_driver_e4_activity_e4);
    }
}
