package com.zhouyou.http.utils;

import android.util.Log;

/** Stand-in for RxEasyHttp's HttpLog: logs under EasyHttp's debug tag when debug is on. */
public class HttpLog {
    public static String customTagPrefix = "HttpLog";
    public static boolean allowLog;

    public static void i(String msg) {
        if (allowLog) Log.i(customTagPrefix, msg);
    }
}
