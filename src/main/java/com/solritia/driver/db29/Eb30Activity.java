/*
 * Shows one static screen by running the base onCreate and then inflating a single layout resource
 * as content.
 */
package com.solritia.driver.db29;

import android.app.Activity;
import android.os.Bundle;

import com.solritia.driver.R;

public class Eb30Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blm_com_solritia_driver_db29_activity_eb30);
    }
}
