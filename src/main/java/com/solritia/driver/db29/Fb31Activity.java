/*
 * Shows one static screen: one layout resource becomes the content view once the base onCreate has
 * completed.
 */
package com.solritia.driver.db29;

import android.app.Activity;
import android.os.Bundle;

import com.solritia.driver.R;

public class Fb31Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blm_com_solritia_driver_db29_activity_fb31);
    }
}
