/*
 * Base of the host activity: turns the framework's callbacks into the host's (IHostLifecycle).
 * Leaving the app by the user's own move is the host's background callback.
 */
package com.valdevia.business.wing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import unnamed.IHostLifecycle;

/**
 * Each framework callback calls super first and then its host hook, so a hook sees the activity
 * already in its new state; every hook is empty here except onHostNewIntent, onExitApp and
 * isHostPaused.
 */
public class WingActivity extends Activity implements IHostLifecycle {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved state is passed on as it came, null on a fresh start, for subclasses to
        // restore from.
        onCreateMain(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        onHostStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onHostResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        onHostPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A stop is reported as onHostDetach; there is no separate stop hook.
        onHostDetach();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        onHostDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A subclass that overrides onHostNewIntent without calling it leaves getIntent returning
        // the older intent.
        onHostNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        onHostActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // Android calls onUserLeaveHint when the activity goes to the background by the user's own
        // choice, such as pressing Home, and not for interruptions like an incoming call.
        onHostBackground();
    }

    @Override
    public void onCreateMain(Bundle savedInstanceState) {
    }

    @Override
    public void onHostStart() {
    }

    @Override
    public void onHostResume() {
    }

    @Override
    public void onHostPause() {
    }

    @Override
    public void onHostDetach() {
    }

    @Override
    public void onHostDestroy() {
    }

    // The host keeps the newest intent until it is set up to handle it.
    @Override
    public void onHostNewIntent(Intent intent) {
        setIntent(intent);
    }

    @Override
    public void onHostActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onHostBackground() {
    }

    @Override
    public void onExitApp() {
        // Finishes only this activity; other activities and the process keep running.
        finish();
    }

    @Override
    public void onExitPageStack(String path) {
    }

    @Override
    public boolean isHostPaused() {
        // Reports false in this base whatever the lifecycle state, even between onPause and
        // onResume.
        return false;
    }
}
