package com.geetest.sdk;

import android.content.Context;
import android.os.Build;

/** Stand-in for the Geetest captcha SDK's client info: the version and the device model it reports. */
public class ClientInfo {
    public static final String VERSION = "stand-in";

    public static String getClientData(Context context) {
        return Build.MODEL + "," + Build.VERSION.RELEASE;
    }
}
