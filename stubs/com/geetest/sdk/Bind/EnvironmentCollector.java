package com.geetest.sdk.Bind;

import android.content.Context;

/**
 * Stand-in for the Geetest captcha SDK's environment collector. It collects nothing; the device id
 * is the install id CaptchaSession keeps in the "mydata" preferences.
 */
public class EnvironmentCollector {
    private static EnvironmentCollector instance;
    private final Context context;

    private EnvironmentCollector(Context context) {
        this.context = context;
    }

    public static synchronized EnvironmentCollector getInstance(Context context) {
        if (instance == null) {
            instance = new EnvironmentCollector(context.getApplicationContext());
        }
        return instance;
    }

    public void start() {
    }

    public void stop() {
    }

    public String getDeviceId() {
        return context.getSharedPreferences("mydata", Context.MODE_PRIVATE).getString("uuid", "unknown");
    }
}
