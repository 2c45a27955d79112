/*
 * Shows one static screen by calling the base onCreate and then setting a single layout resource
 * as content.
 */
package com.solritia.driver.f5;

import android.app.Activity;
import android.os.Bundle;

import com.solritia.driver.R;

public class G6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blm_com_solritia_driver_f5_activity_g6);
    }
}
