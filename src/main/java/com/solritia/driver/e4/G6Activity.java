/*
 * Shows one static screen: base creation runs first, then a single layout resource is set as the
 * content view.
 */
package com.solritia.driver.e4;

import android.app.Activity;
import android.os.Bundle;

import com.solritia.driver.R;

public class G6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blm_com_solritia_driver_e4_activity_g6);
    }
}
