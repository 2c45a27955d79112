/*
 * Shows one static screen by inflating one fixed layout resource immediately after the base
 * onCreate runs.
 */
package com.solritia.driver.e4;

import android.app.Activity;
import android.os.Bundle;

import com.solritia.driver.R;

public class F5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blm_com_solritia_driver_e4_activity_f5);
    }
}
