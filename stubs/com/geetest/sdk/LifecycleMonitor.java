package com.geetest.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.UUID;

/**
 * Stand-in for the Geetest captcha SDK's lifecycle monitor: registered while a captcha session
 * runs; it keeps that session's id and watches nothing.
 */
public class LifecycleMonitor implements Application.ActivityLifecycleCallbacks {
    private static final LifecycleMonitor INSTANCE = new LifecycleMonitor();
    private String sessionId;

    public static LifecycleMonitor getInstance() {
        return INSTANCE;
    }

    public void start() {
        sessionId = UUID.randomUUID().toString();
    }

    public void stop() {
    }

    public String getSessionId() {
        return sessionId;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
