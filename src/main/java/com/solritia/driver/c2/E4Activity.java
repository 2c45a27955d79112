/*
 * Shows one static screen: the base onCreate runs first, then one fixed layout resource becomes
 * the activity content.
 */
package com.solritia.driver.c2;

import android.app.Activity;
import android.os.Bundle;

import com.solritia.driver.R;

public class E4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blm_com_solritia_driver_c2_activity_e4);
    }
}
