/*
 * The app's start: sets the global application, registers the app's services and components.
 */
package com.valdevia.global;

import android.app.Application;

import com.valdevia.android.localstorage.LocalStorageService;
import com.valdevia.android.localstorage.api.interfaces.ILocalStorageService;
import com.valdevia.android.share.ShareApiService;
import com.valdevia.android.share.api.IShareApiService;

import unnamed.AppProvider;
import unnamed.OneKeyLoginRegistrar;
import unnamed.ServiceLocator;
import unnamed.SplashRegistrar;

public class MapApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AMapAppGlobal.setApplication(this);
        ServiceLocator.register(ILocalStorageService.class, new LocalStorageService(this));
        ServiceLocator.register(AppProvider.class, new AppProvider());
        ServiceLocator.register(IShareApiService.class, new ShareApiService());
        SplashRegistrar.register();
        OneKeyLoginRegistrar.register();
    }
}
