package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for XGPush's XGPushConfig (com.tencent.android.tpush), written from the app's calls.
 * No push service is reached here: the settings are accepted and not used, and the device token is
 * a random one made on first use and kept in the "XGPush" preferences.
 */
public class XGPushConfig {

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("XGPush", Context.MODE_PRIVATE);
    }

    public static String getToken(Context context) {
        String token = prefs(context).getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs(context).edit().putString("token", token).apply();
        }
        return token;
    }

    public static void enableDebug(Context context, boolean debug) {
    }

    public static void setAccessId(Context context, long accessId) {
    }

    public static void setAccessKey(Context context, String accessKey) {
    }

    public static void enableOtherPush(Context context, boolean enable) {
    }

    public static void setMiPushAppId(Context context, String appId) {
    }

    public static void setMiPushAppKey(Context context, String appKey) {
    }

    public static void setMzPushAppId(Context context, String appId) {
    }

    public static void setMzPushAppKey(Context context, String appKey) {
    }

    public static void setHuaweiDebug(boolean debug) {
    }
}
