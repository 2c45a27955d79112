/*
 * The app's start: sets the global application and registers the app's components.
 */
package com.valdevia.global;

import android.app.Application;

import unnamed.OneKeyLoginRegistrar;
import unnamed.SplashRegistrar;

public class MapApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AMapAppGlobal.setApplication(this);
        SplashRegistrar.register();
        OneKeyLoginRegistrar.register();
    }
}
