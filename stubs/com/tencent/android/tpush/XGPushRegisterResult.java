package com.tencent.android.tpush;

/**
 * Stand-in for XGPush's XGPushRegisterResult (com.tencent.android.tpush), written from the app's
 * calls: the device token a registration gave; XGPushBaseReceiver fills it.
 */
public class XGPushRegisterResult {
    String token;

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "XGPushRegisterResult [token=" + token + "]";
    }
}
