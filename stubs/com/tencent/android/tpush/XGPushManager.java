package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for XGPush's XGPushManager (com.tencent.android.tpush), written from the app's calls.
 * No push service is reached: the bound account and tag are recorded in the "XGPush" preferences
 * ("account", "tag") and the callbacks are told success at once, with the device token as data.
 */
public class XGPushManager {

    public static void bindAccount(Context context, String account, XGIOperateCallback callback) {
        XGPushConfig.prefs(context).edit().putString("account", account).apply();
        callback.onSuccess(XGPushConfig.getToken(context), 0);
    }

    public static void delAccount(Context context, String account, XGIOperateCallback callback) {
        XGPushConfig.prefs(context).edit().remove("account").apply();
        callback.onSuccess(XGPushConfig.getToken(context), 0);
    }

    public static void setTag(Context context, String tagName) {
        XGPushConfig.prefs(context).edit().putString("tag", tagName).apply();
    }

    public static void deleteTag(Context context, String tagName) {
        XGPushConfig.prefs(context).edit().remove("tag").apply();
    }

    /** Returns the notification click that opened the activity; none comes here, so null. */
    public static XGPushClickedResult onActivityStarted(Activity activity) {
        return null;
    }

    public static void onActivityStoped(Activity activity) {
    }
}
