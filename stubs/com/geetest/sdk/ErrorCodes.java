package com.geetest.sdk;

import com.talsavan.didi.R;

/** Stand-in for the Geetest captcha SDK's error texts: the network error message's string id. */
public class ErrorCodes {
    public static Integer getNetworkErrorResId() {
        return R.string.geetest_network_error;
    }
}
