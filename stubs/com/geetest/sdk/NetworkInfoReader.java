package com.geetest.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Stand-in for the Geetest captcha SDK's network reader: the active network's type name, or "none". */
public class NetworkInfoReader {
    public String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null || info.getTypeName() == null ? "none" : info.getTypeName().toLowerCase();
    }
}
