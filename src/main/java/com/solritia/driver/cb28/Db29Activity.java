/*
 * Shows one static screen by running the base onCreate before inflating its one layout resource as
 * the content view.
 */
package com.solritia.driver.cb28;

import android.app.Activity;
import android.os.Bundle;

import com.solritia.driver.R;

public class Db29Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blm_com_solritia_driver_cb28_activity_db29);
    }
}
