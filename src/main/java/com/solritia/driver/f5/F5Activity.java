/*
 * Shows one static screen; the activity only runs the base onCreate and then inflates its one
 * layout resource.
 */
package com.solritia.driver.f5;

import android.app.Activity;
import android.os.Bundle;

import com.solritia.driver.R;

public class F5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blm_com_solritia_driver_f5_activity_f5);
    }
}
