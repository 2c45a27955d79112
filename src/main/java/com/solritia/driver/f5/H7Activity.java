/*
 * Shows one static screen: one fixed layout resource becomes the content view right after base
 * creation.
 */
package com.solritia.driver.f5;

import android.app.Activity;
import android.os.Bundle;

import com.solritia.driver.R;

public class H7Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blm_com_solritia_driver_f5_activity_h7);
    }
}
