/*
 * Hosts the main map screen and turns the host lifecycle callbacks into calls on the
 * PluginLifecycle service, a LifecycleHelper and the page stack. onCreateMain checks privacy
 * consent, the LaunchGuard and a pending restart. It then calls init, which builds the fragment
 * container, a screen and network receiver and an app-state listener, and schedules the launch
 * intent. Intents that carry data pass through dispatchIntent, which queues them in pendingIntents
 * until onAjxPageShow sets ajxShown and drains the queue into the IntentDispatcher. Most lifecycle
 * hooks return early while launchGuard.blocked is set, and skip the helper calls until initialized
 * is true.
 */
package com.valdevia.activity;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.SearchEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.autonavi.common.utils.RemotePackageConfig;
import com.autonavi.minimap.ajx3.Ajx;
import com.autonavi.minimap.ajx3.context.IAjxContext;
import com.autonavi.minimap.ajx3.util.ImmersiveStatusBarUtil;
import com.autonavi.minimap.ajx3.util.StringUtils;
import com.valdevia.ajx3.Ajx3DialogPage;
import com.valdevia.ajx3.Ajx3Page;
import com.valdevia.ajx3.modules.ModuleAmapApp;
import com.valdevia.ajx3.modules.ModuleSchemeTest;
import com.valdevia.android.cloud.api.ICloudConfigService;
import com.valdevia.android.migrate.api.IBundleMigrateService;
import com.valdevia.android.pages.api.IPagesService;
import com.valdevia.android.permission.api.IPermissionService;
import com.valdevia.android.toast.api.IToastService;
import com.valdevia.business.wing.WingActivity;
import com.valdevia.global.AMapAppGlobal;
import com.valdevia.pages.fragmentcontainer.page.AbstractBasePage;

import floatingwindow.ModuleFloatingWindow;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActivityRegistry;
import unnamed.ActivityResultHelper;
import unnamed.AjxLaunchMonitor;
import unnamed.AjxServices;
import unnamed.AppExitNotifier;
import unnamed.AppStateMonitor;
import unnamed.AppStateObserver;
import unnamed.BackgroundStateHolder;
import unnamed.CrashLogger;
import unnamed.DeviceEnvironment;
import unnamed.DeviceInfo;
import unnamed.EventLogger;
import unnamed.ForegroundTracker;
import unnamed.IAjxHost;
import unnamed.IHostLifecycle;
import unnamed.IPage;
import unnamed.IntentDispatcher;
import unnamed.LaunchGuard;
import unnamed.LaunchTracker;
import unnamed.LifecycleHelper;
import unnamed.NetworkUtil;
import unnamed.PageStack;
import unnamed.PluginLifecycle;
import unnamed.RemotePackageHelper;
import unnamed.ResourceReleaser;
import unnamed.RestartHelper;
import unnamed.ResumeTaskRunner;
import unnamed.SchemeMatcher;
import unnamed.SecurityChecker;
import unnamed.ServiceLocator;
import unnamed.StartupRecorder;
import unnamed.WingEventCenter;

public class NewMapActivity extends WingActivity implements IHostLifecycle, IAjxHost {
    /**
     * Static flag shared by every instance. init sets it; finishAppProcess and onExitCleanup clear
     * it. processLaunchIntent does nothing while it is false.
     */
    public static boolean appReady;
    /**
     * ActivityHandler that holds this activity weakly. It carries the delayed launch-intent
     * runnable and message 100, and both exit paths remove all of its callbacks and messages.
     */
    public final Handler uiHandler;
    /**
     * Created in onCreateMain before the launch-guard check. postPendingIntent and
     * handleBackgroundIntent test it for null to decide whether intents can be routed yet.
     */
    public IntentDispatcher intentDispatcher;
    /**
     * Built by initBackgroundMonitor and driven by the start, resume, pause and stop hooks. Those
     * hooks only touch it after init, because before that it is null.
     */
    public LifecycleHelper lifecycleHelper;
    public BroadcastReceiver screenReceiver;
    /**
     * Mirrors whether screenReceiver is currently registered, so the register and unregister
     * methods can be called repeatedly without registering twice or unregistering a receiver that
     * is not registered.
     */
    public boolean receiverRegistered;
    /**
     * Stays false until the first AJX page shows. Until then dispatchIntent queues intents instead
     * of dispatching them.
     */
    public boolean ajxShown;
    public AppStateObserver.Listener lifecycleListener;
    public final LaunchGuard launchGuard;
    public boolean hostPaused;
    /**
     * Read once at construction. When true, onCreateMain restarts and exits, and finishAppProcess
     * returns before it nulls the helper and stops the main service.
     */
    public final boolean restartRequired;
    public boolean backgroundMonitorEnabled;
    public boolean initialized;
    /**
     * Single intent saved by handleBackgroundIntent when no dispatcher exists yet, replacing any
     * earlier one. postPendingIntent uses it in place of an empty activity intent, and
     * handleLaunchIntent clears it after dispatch.
     */
    public Intent pendingIntent;
    /**
     * FIFO of intents with data, held until onAjxPageShow. ArrayDeque rejects null, and
     * dispatchIntent only adds non-null intents.
     */
    public Deque<Intent> pendingIntents;

    public NewMapActivity() {
        this.uiHandler = new ActivityHandler(this);
        this.receiverRegistered = false;
        // Uses the application context because the activity's own base context is not attached yet
        // while the constructor runs.
        this.restartRequired = RestartHelper.getInstance(AMapAppGlobal.getApplication()).isRestartRequired();
        this.backgroundMonitorEnabled = false;
        this.initialized = false;
        this.pendingIntent = null;
        this.pendingIntents = new ArrayDeque<>();
        this.launchGuard = new LaunchGuard(this);
    }

    public static Handler getUiHandler(NewMapActivity activity) {
        return activity.uiHandler;
    }

    public static boolean isSecurityLockEnabled() {
        return isSecurityCheckOn();
    }

    public static boolean isSecurityCheckOn() {
        boolean enabled = false;
        try {
            // Only an exact securityCheckSwitch value of 1 turns the check on. Any exception while
            // reading or parsing the config is logged and leaves it off.
            if (new JSONObject(ServiceLocator.getService(ICloudConfigService.class).getStrConfig("ajx_cloud_nativeDepend", "")).optInt("securityCheckSwitch", 0) == 1) {
                enabled = true;
            }
        } catch (Exception e) {
            CrashLogger.logException(e);
        }

        return enabled;
    }

    // Returns false when this device is listed in the cloud "AndroidHTAbilityDisable" config.
    public static boolean isHtAbilityEnabled() {
        boolean result = true;
        try {
            String config = ServiceLocator.getService(ICloudConfigService.class).getStrConfig("ajx_cloud_nativeCloud", "");
            // Defaults to enabled: missing config text, a missing YYHOT object or a missing list
            // all return true. An exception is logged and returns whatever result held at that
            // point.
            if (TextUtils.isEmpty(config)) {
                return true;
            }

            JSONObject hotConfig = new JSONObject(config).optJSONObject("YYHOT");
            if (hotConfig == null) {
                return result;
            }

            JSONArray disabledDevices = hotConfig.optJSONArray("AndroidHTAbilityDisable");
            if (disabledDevices == null) {
                return result;
            }

            // Compares the string form of each entry to the device id. A match sets false and the
            // loop keeps scanning, so with the list [a, id] the device is still disabled by the
            // second entry.
            for (int i = 0; i < disabledDevices.length(); ++i) {
                if (DeviceInfo.getDeviceId().contentEquals(disabledDevices.get(i).toString())) {
                    result = false;
                }
            }
        } catch (Exception e) {
            CrashLogger.logException(e);
        }

        return result;
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Sets the global activity as soon as a context exists, before onCreateMain runs.
        // onHostStart sets it again on every start.
        AMapAppGlobal.setActivity(this);
    }

    /**
     * Runs at most once per instance. processLaunchIntent depends on appReady being set just
     * before it, and initBackgroundMonitor must build lifecycleHelper before the hooks that check
     * initialized start calling it.
     */
    public final void init() {
        if (this.initialized) {
            return;
        }

        this.initialized = true;
        appReady = true;
        this.initMainFragmentContainer();
        this.initBackgroundMonitor();
        this.processLaunchIntent();
    }

    @Override
    public boolean isHostPaused() {
        return this.hostPaused;
    }

    public void handleIntent(Intent intent) {
        this.dispatchIntent(intent);
    }

    public void initMainFragmentContainer() {
        ServiceLocator.getService(IBundleMigrateService.class).onInitMainFragmentContainer();
    }

    /**
     * Reached from onHostDestroy only after init. It releases resources and drops queued handler
     * work and the app-state listener. With a restart pending it leaves the process running;
     * otherwise it stops the main AJX service and ends the process.
     */
    public final void finishAppProcess() {
        EventLogger.prepare();
        EventLogger.log("NewMapActivity onDestroyOver", null);
        ResourceReleaser.releaseAll();
        appReady = false;
        this.uiHandler.removeCallbacksAndMessages(null);
        this.removeLifecycleListener();
        if (this.restartRequired) {
            return;
        }

        this.lifecycleHelper = null;
        Ajx.getInstance().stopService(AjxServices.MAIN_SERVICE);
        System.exit(0);
    }

    /**
     * hostPaused is set even before init so that isHostPaused reports correctly. pauseLifecycle
     * waits for init because it needs lifecycleHelper.
     */
    @Override
    public void onHostPause() {
        if (this.launchGuard.blocked) {
            return;
        }

        ServiceLocator.getService(PluginLifecycle.class).onPause();
        this.hostPaused = true;
        if (!this.initialized) {
            return;
        }

        this.pauseLifecycle();
    }

    /**
     * Empty hook that pauseLifecycle calls between unregistering the receiver and pausing the
     * helper.
     */
    public void onBeforeLifecyclePause() {
    }

    /**
     * Leaves the field set. registerLifecycleListener calls this first so that registering again
     * does not leave two listeners on AppStateMonitor.
     */
    public final void removeLifecycleListener() {
        AppStateObserver.Listener listener = this.lifecycleListener;
        if (listener != null) {
            AppStateMonitor.removeListener(listener);
        }
    }

    public void bindCallback(ActivityResultHelper.Callback callback) {
        ActivityResultHelper.register(this, callback);
    }

    @Override
    public void onHostBackground() {
        if (this.launchGuard.blocked) {
            return;
        }

        this.onBackgroundHook();
    }

    /**
     * The flag is reset whether or not a receiver was registered.
     */
    public final void unregisterScreenReceiver() {
        if (this.receiverRegistered) {
            this.unregisterReceiver(this.screenReceiver);
        }

        this.receiverRegistered = false;
    }

    @Override
    public void onCreateMain(Bundle savedInstanceState) {
        // Without privacy consent it shows the splash screen and finishes with nothing
        // initialized. It calls super.startActivity directly, skipping this class's override that
        // reroutes app-scheme URIs.
        if (!ServiceLocator.getService(IPermissionService.class).isPrivacyAgreed()) {
            super.startActivity(new Intent(this, SplashActivity.class));
            this.finish();
            return;
        }

        AMapAppGlobal.setNewMapActivity(this);
        ActivityRegistry.register(this);
        this.intentDispatcher = new IntentDispatcher(this);
        // When the guard blocks, onCreateMain stops here and initialized stays false, so most
        // hooks return at their blocked check.
        if (this.launchGuard.checkBlocked()) {
            return;
        }

        // Restarts, finishes and kills this process, so init never runs in this process.
        if (this.restartRequired) {
            RestartHelper.restart(this);
            this.finish();
            System.exit(0);
        } else {
            ServiceLocator.getService(PluginLifecycle.class).onCreate(this, savedInstanceState);
            this.init();
        }
    }

    /**
     * Strips data from an intent relaunched from history, then schedules the intent. The startup
     * recorder is told right away, although the dispatch itself happens 150 ms later.
     */
    public final void processLaunchIntent() {
        if (!appReady) {
            return;
        }

        this.clearSingleTaskIntent(this.getIntent());
        this.postPendingIntent();
        StartupRecorder.getInstance().onLaunchProcessed();
    }

    public final void registerScreenReceiver() {
        if (this.receiverRegistered) {
            return;
        }

        IntentFilter filter = new IntentFilter();
        // onReceive forwards each of these three actions to the event center: the screen actions
        // as "screen" on or off, and connectivity as "network" with the current network type.
        filter.addAction("android.intent.action.SCREEN_OFF");
        filter.addAction("android.intent.action.SCREEN_ON");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        this.registerReceiver(this.screenReceiver, filter);
        this.receiverRegistered = true;
    }

    public final void postPendingIntent() {
        if (this.intentDispatcher == null) {
            return;
        }

        Intent intent = this.getIntent();
        // Prefer the stored intent when the current one carries neither data nor action
        Intent launchIntent = this.pendingIntent != null && (intent == null || intent.getData() == null && intent.getAction() == null)
                ? this.pendingIntent : intent;

        // The 150 ms delay runs on uiHandler. Because both exit paths remove all handler
        // callbacks, an exit inside that window cancels the launch dispatch.
        this.uiHandler.postDelayed(() -> this.handleLaunchIntent(launchIntent), 150);
    }

    /**
     * Skips a finishing activity and any intent without a hierarchical URI; for example, mailto:x
     * is opaque. An app-scheme URI is marked _to_ajx_proxy false. pendingIntent is cleared only
     * when dispatch happens.
     */
    private void handleLaunchIntent(Intent intent) {
        if (this.isFinishing()) {
            return;
        }

        Uri data = intent.getData();
        if (data == null || data.isOpaque()) {
            return;
        }

        if (SchemeMatcher.isAppScheme(data.getScheme())) {
            intent.putExtra("_to_ajx_proxy", false);
        }

        this.dispatchIntent(intent);
        this.pendingIntent = null;
    }

    /**
     * Called from runResumeTasks only when the background monitor is on and isHtAbilityEnabled
     * returns true.
     */
    public final void notifyWingBackground() {
        WingEventCenter.getInstance(this).notifyActive();
    }

    public final void handleBackgroundIntent(Intent intent) {
        if (intent != null) {
            String ajxUri = intent.getStringExtra("intent_background_ajx_uri");
            String ajxData = intent.getStringExtra("intent_background_ajx_data");
            // An intent that names an AJX page through intent_background_ajx_uri opens that page
            // directly and never reaches the dispatcher.
            if (!TextUtils.isEmpty(ajxUri)) {
                Map<String, Object> params = new HashMap<>();
                params.put("url", ajxUri);
                params.put("jsData", ajxData);
                Class pageClass = Ajx3Page.class;
                if (ajxData != null) {
                    try {
                        JSONObject json = new JSONObject(ajxData);
                        if (json.has("validTime") && json.has("timeStamp")) {
                            // Example: validTime 60000 with a timeStamp 90 s old gives 90000 >
                            // 60000, so the page is not opened. A zero or negative value in either
                            // field turns the check off.
                            long validTime = json.optLong("validTime");
                            long timeStamp = json.optLong("timeStamp");
                            // Drop requests that have outlived their validity window
                            if (validTime > 0 && timeStamp > 0 && System.currentTimeMillis() - timeStamp > validTime) {
                                return;
                            }
                        }

                        // isDialogPage switches the page to Ajx3DialogPage. A JSON error anywhere
                        // above is logged, and the page still opens with the class chosen so far.
                        if (json.has("isDialogPage")) {
                            String isDialogPage = json.getString("isDialogPage");
                            if (!TextUtils.isEmpty(isDialogPage) && StringUtils.parseBoolean(isDialogPage)) {
                                pageClass = Ajx3DialogPage.class;
                            }
                        }
                    } catch (Exception e) {
                        CrashLogger.logException(e);
                    }
                }

                ServiceLocator.getService(IPagesService.class).startPage(pageClass, params);
                return;
            }

            // Only intents without an AJX uri reach this point.
            this.clearSingleTaskIntent(intent);
        }

        // With a dispatcher, only hierarchical URIs are forwarded, always marked _to_ajx_proxy
        // false. Without a dispatcher, an intent with an action or data is kept as pendingIntent.
        if (this.intentDispatcher != null) {
            if (intent == null) {
                return;
            }

            Uri data = intent.getData();
            if (data == null || data.isOpaque()) {
                return;
            }

            intent.putExtra("_to_ajx_proxy", false);
            this.dispatchIntent(intent);
        } else if (intent != null && (!TextUtils.isEmpty(intent.getAction()) || intent.getData() != null)) {
            this.pendingIntent = intent;
        }
    }

    @Override
    public void onHostNewIntent(Intent intent) {
        if (!this.launchGuard.blocked) {
            ServiceLocator.getService(PluginLifecycle.class).onNewIntent(intent);
        }

        if (DeviceEnvironment.isResetPending()) {
            DeviceEnvironment.setResetDone(true);
            DeviceEnvironment.setResetPending(false);
        }

        if (!this.initialized) {
            super.onHostNewIntent(intent);
        } else {
            this.handleBackgroundIntent(intent);
        }
    }

    @Override
    public void onAjxPageShow(IAjxContext context) {
        this.ajxShown = true;
        AjxLaunchMonitor.getInstance().onPageShown();
        ServiceLocator.getService(PluginLifecycle.class).sendEvent(null, "onAjxShow", null);
        ServiceLocator.getService(IBundleMigrateService.class).checkCloseNativeDownLoadPage(true);
        LaunchTracker.onAjxShown();
        while (!this.pendingIntents.isEmpty()) {
            this.intentDispatcher.dispatch(this.pendingIntents.poll());
        }
    }

    public final void resumeLifecycle() {
        // pauseLifecycle unregisters the receiver, and a pause need not come with a stop.
        this.registerScreenReceiver();
        this.lifecycleHelper.onResume();
    }

    /**
     * Builds the helper and the receiver but does not register the receiver. runResumeTasks and
     * resumeLifecycle register it on start and on resume.
     */
    public final void initBackgroundMonitor() {
        this.lifecycleHelper = new LifecycleHelper();
        this.screenReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action.equals("android.intent.action.SCREEN_OFF")) {
                    WingEventCenter.getInstance(NewMapActivity.this).sendEvent(NewMapActivity.this, "screen", "off");
                } else if (action.equals("android.intent.action.SCREEN_ON")) {
                    WingEventCenter.getInstance(NewMapActivity.this).sendEvent(NewMapActivity.this, "screen", "on");
                } else if (action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                    String networkType = NetworkUtil.getNetworkType();
                    WingEventCenter.getInstance(NewMapActivity.this).sendEvent(NewMapActivity.this, "network", networkType);
                }
            }
        };
        this.backgroundMonitorEnabled = true;
        this.registerLifecycleListener();
    }

    /**
     * Unregistering before the helper pauses means no screen or network events are sent while
     * paused.
     */
    public final void pauseLifecycle() {
        this.unregisterScreenReceiver();
        this.onBeforeLifecyclePause();
        this.lifecycleHelper.onPause();
    }

    @Override
    public void onBackPressed() {
        if (this.launchGuard.blocked) {
            return;
        }

        ServiceLocator.getService(PluginLifecycle.class).onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (!this.initialized) {
            return;
        }

        this.applyConfiguration(configuration);
    }

    public final void applyConfiguration(Configuration configuration) {
        PageStack.onConfigurationChanged(configuration);
    }

    @Override
    public void onExitApp() {
        EventLogger.prepare();
        EventLogger.log("NewMapActivity onExitApp", null);
        AppExitNotifier.getInstance().notifyExit();
        ServiceLocator.getService(IBundleMigrateService.class).onExitApp();
        // The current activity is cleared here only while the dispatcher reports active.
        // onExitCleanup clears it again in every case.
        if (this.intentDispatcher != null && this.intentDispatcher.isActive()) {
            DeviceInfo.setCurrentActivity(null);
        }

        this.onExitCleanup();
        this.finish();
        ((ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE)).killBackgroundProcesses(this.getPackageName());
        System.exit(0);
    }

    // Intents relaunched from recents carry stale data, so strip it.
    public final void clearSingleTaskIntent(Intent intent) {
        // The mask test ignores other flags. The action becomes "" rather than null, so
        // postPendingIntent treats it as present and does not swap in pendingIntent.
        // handleLaunchIntent then returns, because data is null.
        if (intent != null && (intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) {
            intent.setData(null);
            intent.setAction("");
            intent.replaceExtras(new Bundle());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (this.initialized && this.dispatchKeyToPage(keyCode, event)) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public final boolean dispatchKeyToPage(int keyCode, KeyEvent event) {
        IPage page = PageStack.getTopPage();
        if (page instanceof AbstractBasePage) {
            return ((AbstractBasePage) page).handleKeyDown(keyCode, event);
        }

        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (this.launchGuard.blocked) {
            return;
        }

        ServiceLocator.getService(PluginLifecycle.class).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!this.initialized) {
            return;
        }

        this.onFocusChangedPage(hasFocus);
    }

    public final void onFocusChangedPage(boolean hasFocus) {
        IPage page = PageStack.getTopPage();
        if (page instanceof AbstractBasePage) {
            ((AbstractBasePage) page).handleWindowFocusChanged(hasFocus);
        }

        ImmersiveStatusBarUtil.onActivityFocused(this);
    }

    @Override
    public void onHostActivityResult(int requestCode, int resultCode, Intent data) {
        if (!this.launchGuard.blocked) {
            ServiceLocator.getService(PluginLifecycle.class).onActivityResult(requestCode, resultCode, data);
        }

        ModuleSchemeTest.onActivityResult(this.getApplicationContext(), requestCode, resultCode, data);
        ActivityResultHelper.onActivityResult(requestCode, resultCode, data);
        IPage page = PageStack.getTopPage();
        if (page instanceof AbstractBasePage) {
            ((AbstractBasePage) page).handleActivityResult(requestCode, resultCode, data);
        }

        if (requestCode == 1008) {
            ModuleAmapApp.onActivityResult(this.getApplicationContext(), requestCode, resultCode, data);
        } else if (requestCode == 1009) {
            ModuleFloatingWindow.onActivityResult(requestCode);
        }
    }

    @Override
    public void onHostStart() {
        AMapAppGlobal.setActivity(this);
        if (this.launchGuard.blocked) {
            return;
        }

        ServiceLocator.getService(PluginLifecycle.class).onStart();
        ForegroundTracker.getInstance().onActivityStarted();
        this.hostPaused = false;
        if (!this.initialized) {
            return;
        }

        this.runResumeTasks();
    }

    @Override
    public void onHostResume() {
        if (this.launchGuard.blocked) {
            return;
        }

        ServiceLocator.getService(PluginLifecycle.class).onResume();
        if (!this.initialized) {
            return;
        }

        this.resumeLifecycle();
    }

    /**
     * The receiver is also registered in resumeLifecycle, but registerScreenReceiver returns when
     * it is already registered. isHtAbilityEnabled parses the cloud config on every start.
     */
    public final void runResumeTasks() {
        BackgroundStateHolder.getInstance().setInBackground(false);
        ResumeTaskRunner.run();
        LaunchTracker.onHostStart();
        boolean htAbilityEnabled = isHtAbilityEnabled();
        if (this.backgroundMonitorEnabled && htAbilityEnabled) {
            this.notifyWingBackground();
        }

        this.registerScreenReceiver();
        this.lifecycleHelper.onStart();
    }

    @Override
    public void onHostDestroy() {
        if (this.launchGuard.blocked) {
            return;
        }

        ServiceLocator.getService(PluginLifecycle.class).onDestroy();
        if (!this.initialized) {
            return;
        }

        this.finishAppProcess();
    }

    @Override
    public void onHostDetach() {
        if (this.launchGuard.blocked) {
            return;
        }

        ServiceLocator.getService(PluginLifecycle.class).onStop();
        if (!this.initialized) {
            return;
        }

        this.stopLifecycleHelper();
    }

    public final void stopLifecycleHelper() {
        this.lifecycleHelper.onStop();
    }

    @Override
    @Nullable
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return null;
    }

    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        return false;
    }

    /**
     * Goes straight to the dispatcher and bypasses the pendingIntents queue, so the dispatcher
     * must already exist.
     */
    public void forwardIntent(Intent intent) {
        this.dispatchToDispatcher(intent);
    }

    public final void dispatchToDispatcher(Intent intent) {
        this.intentDispatcher.dispatch(intent);
    }

    @Override
    public void startActivity(Intent intent) {
        try {
            if (intent != null) {
                Uri data = intent.getData();
                if (data != null && SchemeMatcher.isAppScheme(data.getScheme())) {
                    this.dispatchToDispatcher(intent);
                    return;
                }
            }

            super.startActivity(intent);
        } catch (Exception e) {
            CrashLogger.logException(e);
        }
    }

    /**
     * Always returns true. The remote package is released only for remote package type 1.
     */
    public boolean onExitCleanup() {
        appReady = false;
        ServiceLocator.getService(IToastService.class).cancel();
        this.uiHandler.removeCallbacksAndMessages(null);
        DeviceInfo.clear();
        DeviceInfo.setCurrentActivity(null);
        if (RemotePackageConfig.getType(AMapAppGlobal.getApplication()) == 1) {
            RemotePackageHelper.release();
        }

        return true;
    }

    /**
     * Holds the activity through a WeakReference, so a delayed message does not keep a destroyed
     * activity alive, and messages arriving after it is collected are ignored.
     */
    public static class ActivityHandler extends Handler {
        public final WeakReference<NewMapActivity> activityRef;

        public ActivityHandler(NewMapActivity activity) {
            super();
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            NewMapActivity activity = this.activityRef.get();
            if (activity == null) {
                return;
            }

            // Message 100 is posted shortly after the app moves to the background
            if (msg.what == 100 && ServiceLocator.getService(ICloudConfigService.class).isOpen("ajx_cloud_appSwitch", true)) {
                // Shown only while the ajx_cloud_appSwitch cloud switch is open, which defaults to
                // true. The text is the app name followed by a fixed suffix.
                ServiceLocator.getService(IToastService.class).showLongToast(activity.getString(com.autonavi.minimap.common.R.string.app_name) + "已进入后台");
            }
        }
    }

    public final void registerLifecycleListener() {
        this.removeLifecycleListener();
        this.lifecycleListener = new AppStateObserver.Listener() {
            @Override
            public void onForeground(@NonNull Class<?> cls) {
                // Removing message 100 cancels the pending toast. For example, going to the
                // background at 0 ms and returning at 300 ms shows nothing, because the message
                // was due at 500 ms.
                NewMapActivity.getUiHandler(NewMapActivity.this).removeMessages(100);
                // With the cloud security switch on, each return to the foreground checks the
                // environment and ends the process if the check fails.
                if (NewMapActivity.isSecurityLockEnabled()) {
                    if (SecurityChecker.isEnvironmentUnsafe(NewMapActivity.this.getApplicationContext())) {
                        System.exit(0);
                    }
                }
            }

            @Override
            public void onBackground(@NonNull Class<?> cls) {
                NewMapActivity.getUiHandler(NewMapActivity.this).sendEmptyMessageDelayed(100, 500);
            }

            @Override
            public void onExit(@NonNull Class<?> cls) {
            }
        };
        AppStateMonitor.addListener(this.lifecycleListener);
    }

    public final void onBackgroundHook() {
    }

    @Override
    public void onExitPageStack(String path) {
        if (this.launchGuard.blocked) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        ServiceLocator.getService(PluginLifecycle.class).sendEvent(null, "exitPageStack", bundle);
    }

    public final void dispatchIntent(Intent intent) {
        // Before the first AJX page shows, intents with data are queued and null or data-less
        // intents are dropped. Afterwards every intent goes straight to the dispatcher.
        if (!this.ajxShown) {
            if (intent != null && intent.getData() != null) {
                this.pendingIntents.add(intent);
            }
        } else {
            this.intentDispatcher.dispatch(intent);
        }
    }
}
