/*
 * Launches every activity declared in the app's package, apart from the ddshare one, through
 * AppStart. It checks that the first child of each screen's content is a text naming the screen's
 * package segment and class, and that the printed view tree includes the activity's name.
 */
package com.solritia.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.AppStart;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void eachStaticScreenShowsItsOwnText() throws Exception {
        int screens = 0;
        for (ActivityInfo info : RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("com.solritia.driver", PackageManager.GET_ACTIVITIES).activities) {
            // For com.solritia.driver.c2.C2Activity the parts are com, solritia, driver, c2 and
            // C2Activity, so the expected text is c2.C2.
            String[] parts = info.name.split("\\.");
            if (!info.name.startsWith("com.solritia.driver.") || parts[3].equals("ddshare")) {
                continue;
            }
            Activity activity = AppStart.launch(info.name, null);
            TextView text = (TextView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals(parts[3] + "." + parts[4].replace("Activity", ""), text.getText().toString());
            assertTrue(AppStart.describe(activity).contains(info.name));
            screens++;
        }
        // Exactly 27 declared screens must pass the filter and be checked.
        assertEquals(27, screens);
    }
}
