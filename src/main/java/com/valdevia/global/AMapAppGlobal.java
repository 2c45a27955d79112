/*
 * The process's application and its current and main activities, set by the app's start and by
 * NewMapActivity.
 */
package com.valdevia.global;

import android.app.Activity;
import android.app.Application;

public class AMapAppGlobal {
    public static Application application;
    public static Activity activity;
    public static Activity newMapActivity;

    public static Application getApplication() {
        return application;
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static void setActivity(Activity act) {
        activity = act;
    }

    public static void setNewMapActivity(Activity act) {
        newMapActivity = act;
    }
}
