/*
 * Shows one static screen; creation calls the base class first and then sets one fixed layout as
 * content.
 */
package com.solritia.driver.db29;

import android.app.Activity;
import android.os.Bundle;

import com.solritia.driver.R;

public class Db29Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blm_com_solritia_driver_db29_activity_db29);
    }
}
