/*
 * Shows one static screen: after the base onCreate runs, the activity sets its single layout
 * resource as content, with no further logic.
 */
package com.solritia.driver.c2;

import android.app.Activity;
import android.os.Bundle;

import com.solritia.driver.R;

public class C2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blm_com_solritia_driver_c2_activity_c2);
    }
}
