/*
 * Shows one static screen; creation calls the base class first, then sets one layout resource as
 * the content view.
 */
package com.solritia.driver.h7;

import android.app.Activity;
import android.os.Bundle;

import com.solritia.driver.R;

public class H7Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blm_com_solritia_driver_h7_activity_h7);
    }
}
