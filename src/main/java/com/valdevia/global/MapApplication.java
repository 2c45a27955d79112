/*
 * The app's start: sets the global application, registers the app's services and components.
 */
package com.valdevia.global;

import android.app.Application;

import com.valdevia.android.alc.AlcService;
import com.valdevia.android.alc.api.IAlcService;
import com.valdevia.android.cloud.CloudConfigService;
import com.valdevia.android.cloud.api.ICloudConfigService;
import com.valdevia.android.localstorage.LocalStorageService;
import com.valdevia.android.localstorage.api.interfaces.ILocalStorageService;
import com.valdevia.android.map.MapService;
import com.valdevia.android.map.api.IMapService;
import com.valdevia.android.migrate.BundleMigrateService;
import com.valdevia.android.migrate.api.IBundleMigrateService;
import com.valdevia.android.pages.PagesService;
import com.valdevia.android.pages.api.IPagesService;
import com.valdevia.android.pay.PayService;
import com.valdevia.android.pay.api.IPayService;
import com.valdevia.android.permission.PermissionService;
import com.valdevia.android.permission.api.IPermissionService;
import com.valdevia.android.share.ShareApiService;
import com.valdevia.android.share.api.IShareApiService;
import com.valdevia.android.toast.ToastService;
import com.valdevia.android.toast.api.IToastService;

import unnamed.AppProvider;
import unnamed.AppStateObserver;
import unnamed.OneKeyLoginRegistrar;
import unnamed.PluginLifecycle;
import unnamed.PluginLifecycleDispatcher;
import unnamed.ServiceLocator;
import unnamed.SplashRegistrar;

public class MapApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, because AppPreferences, AppInfo, DeviceInfo and the floating window module
        // read the application from AMapAppGlobal and would get null before this line.
        AMapAppGlobal.setApplication(this);
        // Each service is built once per process here and looked up later by its interface class,
        // as EventLogger does for IAlcService; code that looks one up must run after its
        // registration.
        ServiceLocator.register(ILocalStorageService.class, new LocalStorageService(this));
        ServiceLocator.register(AppProvider.class, new AppProvider());
        ServiceLocator.register(IShareApiService.class, new ShareApiService());
        ServiceLocator.register(IAlcService.class, new AlcService());
        // PermissionService and ToastService get the Application as their context, so they outlive
        // any single activity and serve the whole app.
        ServiceLocator.register(IPermissionService.class, new PermissionService(this));
        ServiceLocator.register(PluginLifecycle.class, new PluginLifecycleDispatcher());
        ServiceLocator.register(ICloudConfigService.class, new CloudConfigService());
        ServiceLocator.register(IBundleMigrateService.class, new BundleMigrateService(this));
        ServiceLocator.register(IPagesService.class, new PagesService());
        ServiceLocator.register(IToastService.class, new ToastService(this));
        ServiceLocator.register(IMapService.class, new MapService());
        ServiceLocator.register(IPayService.class, new PayService());
        // Registered before any activity can start, so AppStateObserver's count begins at zero and
        // the first started activity reports the foreground.
        registerActivityLifecycleCallbacks(new AppStateObserver());
        // The splash and one-key login registrars run last, once every service above is
        // registered.
        SplashRegistrar.register();
        OneKeyLoginRegistrar.register();
    }
}
