package com.tencent.android.tpush;

/**
 * Stand-in for XGPush's XGIOperateCallback (com.tencent.android.tpush), written from the app's
 * calls: the outcome of an account bind or unbind.
 */
public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
