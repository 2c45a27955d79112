/*
 * Covers the main map activity's start-up, intent handling and event forwarding under Robolectric.
 * setUp clears the static page stack, the app-state listeners and the ready flag, then adds a
 * recording proxy to the plugin dispatcher so that every plugin call lands in calls. Most tests
 * build the activity through start, with privacy already agreed. They then check the top page of
 * PageStack, the recorded plugin calls, toasts, and the static switches read from cloud config in
 * AppPreferences.
 */
package com.valdevia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;

import com.valdevia.ajx3.Ajx3DialogPage;
import com.valdevia.ajx3.Ajx3Page;
import com.valdevia.ajx3.modules.ModuleAmapApp;
import com.valdevia.android.permission.api.IPermissionService;
import com.valdevia.pages.fragmentcontainer.page.AbstractBasePage;

import floatingwindow.ModuleFloatingWindow;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPreferences;
import unnamed.AppStateMonitor;
import unnamed.DeviceInfo;
import unnamed.PageStack;
import unnamed.PluginLifecycle;
import unnamed.PluginLifecycleDispatcher;
import unnamed.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class NewMapActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    // Each plugin call as "name" or "name:key:value" for events.
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        // These are static, so they are reset here to keep one test's pages and listeners from
        // carrying into the next.
        NewMapActivity.appReady = false;
        PageStack.clear();
        AppStateMonitor.listeners.clear();
        // Each call on the proxy is recorded; for sendEvent the second argument is the event name,
        // and the third is a Bundle whose value entry, or path entry when it has no value, is
        // recorded with it.
        InvocationHandler handler = (proxy, method, args) -> {
            if (method.getName().equals("sendEvent")) {
                Bundle data = (Bundle) args[2];
                calls.add("sendEvent:" + args[1] + ":" + (data == null ? null : data.get(data.containsKey("value") ? "value" : "path")));
            } else {
                calls.add(method.getName());
            }
            // Boolean methods answer false, so the proxy never claims to have handled a call;
            // every other method gets null.
            return method.getReturnType() == boolean.class ? false : null;
        };
        ((PluginLifecycleDispatcher) ServiceLocator.getService(PluginLifecycle.class)).plugins.add((PluginLifecycle)
                Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{PluginLifecycle.class}, handler));
    }

    private ActivityController<NewMapActivity> start(Intent intent) {
        // Agreeing to privacy first lets the activity start straight into its main screen instead
        // of handing off to the splash screen, as the first test shows without it.
        ServiceLocator.getService(IPermissionService.class).setPrivacyAgreed(true);
        return Robolectric.buildActivity(NewMapActivity.class, intent).setup();
    }

    private String topUrl() {
        return (String) ((Ajx3Page) PageStack.getTopPage()).arguments.get("url");
    }

    @Test
    public void firstStartShowsSplashAndAgreeingOpensTheInitializedMainScreen() {
        // Without prior agreement the activity finishes uninitialized and starts the splash
        // screen; agreeing there starts the main screen again, which this time initializes fully
        // and opens the home page.
        NewMapActivity main = Robolectric.buildActivity(NewMapActivity.class).setup().get();
        assertTrue(main.isFinishing());
        assertFalse(main.initialized);
        Intent splashIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splashIntent.getComponent().getClassName());

        Activity splash = Robolectric.buildActivity(SplashActivity.class, splashIntent).setup().get();
        splash.findViewById(com.solritia.driver.R.id.splash_agree).performClick();
        assertTrue(ServiceLocator.getService(IPermissionService.class).isPrivacyAgreed());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(NewMapActivity.class.getName(), next.getComponent().getClassName());

        NewMapActivity again = Robolectric.buildActivity(NewMapActivity.class, next).setup().get();
        assertTrue(again.initialized);
        assertTrue(again.backgroundMonitorEnabled);
        assertTrue(again.ajxShown);
        assertEquals("driver://home", topUrl());
        assertTrue(calls.contains("onCreate"));
    }

    @Test
    public void launchIntentIsHeldUntilAPageShowsThenDispatched() {
        NewMapActivity activity = start(new Intent(Intent.ACTION_VIEW, Uri.parse("driver://route"))).get();
        // The launch intent is not dispatched during setup; after 150 ms of idling, its URI has
        // become the top page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals("driver://route", topUrl());

        // With ajxShown false, a new intent is queued in pendingIntents instead of opening, and
        // onAjxPageShow dispatches it and empties the queue.
        activity.ajxShown = false;
        activity.handleBackgroundIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("driver://later")));
        assertEquals("driver://route", topUrl());
        assertEquals(1, activity.pendingIntents.size());
        activity.onAjxPageShow(null);
        assertEquals("driver://later", topUrl());
        assertTrue(activity.pendingIntents.isEmpty());
    }

    @Test
    public void backgroundIntentDropsStaleDataAndPicksTheDialogPage() {
        NewMapActivity activity = start(null).get();
        Object home = PageStack.getTopPage();
        // A validTime of 1000 with a timeStamp of 1 expired long ago, so the intent is dropped and
        // the home page stays on top.
        Intent stale = new Intent().putExtra("intent_background_ajx_uri", "driver://old")
                .putExtra("intent_background_ajx_data", "{\"validTime\":1000,\"timeStamp\":1}");
        activity.handleBackgroundIntent(stale);
        assertSame(home, PageStack.getTopPage());

        // isDialogPage set to the string true opens the URI as a dialog page.
        Intent dialog = new Intent().putExtra("intent_background_ajx_uri", "driver://dialog")
                .putExtra("intent_background_ajx_data", "{\"isDialogPage\":\"true\"}");
        activity.handleBackgroundIntent(dialog);
        assertTrue(PageStack.getTopPage() instanceof Ajx3DialogPage);
        assertEquals("driver://dialog", topUrl());

        // Stamped with the current time, the same validTime still holds, and without the dialog
        // flag the page is a plain Ajx3Page, compared by exact class.
        activity.handleBackgroundIntent(new Intent().putExtra("intent_background_ajx_uri", "driver://plain")
                .putExtra("intent_background_ajx_data", "{\"validTime\":1000,\"timeStamp\":" + System.currentTimeMillis() + "}"));
        assertEquals(Ajx3Page.class, PageStack.getTopPage().getClass());
    }

    @Test
    public void backgroundShowsTheToastWhenTheSwitchIsOpenAndComingBackCancelsIt() {
        ActivityController<NewMapActivity> controller = start(null);
        // Going to the background shows the toast within 500 ms while the app switch preference is
        // not set to 0.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("Driver已进入后台", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // Coming back within 200 ms of the stop cancels the pending toast, so none appears after a
        // further 500 ms.
        controller.restart().resume().pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(ShadowToast.getLatestToast());

        // Setting the switch to 0 turns the toast off.
        AppPreferences.getInstance().putString("ajx_cloud_appSwitch", "0");
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void screenAndNetworkBroadcastsReachTheEventCenter() {
        ActivityController<NewMapActivity> controller = start(null);
        // The second round follows a pause without a stop, as under a dialog.
        for (int round = 0; round < 2; round++) {
            calls.clear();
            // The three system broadcasts are forwarded as screen off, screen on and a network
            // event whose value varies, so only the network event's prefix is checked.
            context.sendBroadcast(new Intent("android.intent.action.SCREEN_OFF"));
            context.sendBroadcast(new Intent("android.intent.action.SCREEN_ON"));
            context.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(calls.contains("sendEvent:screen:off"));
            assertTrue(calls.contains("sendEvent:screen:on"));
            assertTrue(calls.stream().anyMatch(c -> c.startsWith("sendEvent:network:")));
            // The pause and resume come before the next round, so the receivers must still deliver
            // after them.
            controller.pause().resume();
        }
    }

    @Test
    public void hostCallsReachThePluginsTheTopPageAndTheModules() {
        NewMapActivity activity = start(null).get();
        List<String> page = new ArrayList<>();
        // A page pushed on top of the stack records which host callbacks reach it; its key handler
        // returns true, which onKeyDown passes back.
        PageStack.push(new AbstractBasePage() {
            @Override
            public boolean handleKeyDown(int keyCode, KeyEvent event) {
                page.add("key" + keyCode);
                return true;
            }

            @Override
            public void handleWindowFocusChanged(boolean hasFocus) {
                page.add("focus" + hasFocus);
            }

            @Override
            public void handleActivityResult(int requestCode, int resultCode, Intent data) {
                page.add("result" + requestCode);
            }
        });
        activity.onBackPressed();
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
        activity.onWindowFocusChanged(true);
        activity.onRequestPermissionsResult(1, new String[]{"p"}, new int[]{0});
        activity.onHostActivityResult(1008, Activity.RESULT_OK, null);
        activity.onHostActivityResult(1009, Activity.RESULT_OK, null);
        // Leaving the page stack sends an exitPageStack event carrying the URL.
        activity.onExitPageStack("driver://home");
        assertEquals(List.of("key" + KeyEvent.KEYCODE_MENU, "focustrue", "result1008", "result1009"), page);
        assertTrue(calls.containsAll(List.of("onBackPressed", "onRequestPermissionsResult", "onActivityResult",
                "sendEvent:exitPageStack:driver://home", "sendEvent:onAjxShow:null")));
        // After these calls ModuleAmapApp holds the last result code and ModuleFloatingWindow's
        // overlay flag is no longer null.
        assertEquals(Activity.RESULT_OK, ModuleAmapApp.lastResultCode);
        assertNotNull(ModuleFloatingWindow.overlayGranted);
    }

    @Test
    public void securityAndHtSwitchesReadTheCloudConfig() {
        // With no cloud config the security check is off; a nativeDepend entry with
        // securityCheckSwitch 1 turns it on.
        assertFalse(NewMapActivity.isSecurityCheckOn());
        AppPreferences.getInstance().putString("ajx_cloud_nativeDepend", "{\"securityCheckSwitch\":1}");
        assertTrue(NewMapActivity.isSecurityCheckOn());

        // The HT ability stays enabled unless this device's id is in YYHOT.AndroidHTAbilityDisable
        // of the nativeCloud entry; another id in that list changes nothing.
        assertTrue(NewMapActivity.isHtAbilityEnabled());
        AppPreferences.getInstance().putString("ajx_cloud_nativeCloud", "{\"YYHOT\":{\"AndroidHTAbilityDisable\":[\"other\"]}}");
        assertTrue(NewMapActivity.isHtAbilityEnabled());
        AppPreferences.getInstance().putString("ajx_cloud_nativeCloud",
                "{\"YYHOT\":{\"AndroidHTAbilityDisable\":[\"" + DeviceInfo.getDeviceId() + "\"]}}");
        assertFalse(NewMapActivity.isHtAbilityEnabled());
    }
}
