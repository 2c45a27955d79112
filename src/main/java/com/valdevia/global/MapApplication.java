/*
 * The app's start: sets the global application, registers the app's services and components.
 */
package com.valdevia.global;

import android.app.Application;

import com.valdevia.android.alc.AlcService;
import com.valdevia.android.alc.api.IAlcService;
import com.valdevia.android.localstorage.LocalStorageService;
import com.valdevia.android.localstorage.api.interfaces.ILocalStorageService;
import com.valdevia.android.permission.PermissionService;
import com.valdevia.android.permission.api.IPermissionService;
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
        ServiceLocator.register(IAlcService.class, new AlcService());
        ServiceLocator.register(IPermissionService.class, new PermissionService(this));
        SplashRegistrar.register();
        OneKeyLoginRegistrar.register();
    }
}
