package com.talsavan.didi.weight.push;

import android.util.Log;

import com.talsavan.didi.util.AppContext;
import com.talsavan.data.config.AppKeys;
import com.talsavan.didi.view.SessionManager;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

/**
 * Binds and unbinds the signed-in user's account and tag with the XG push service.
 */
public class PushManager {

    /**
     * The constructor is private, so the only instance comes from InstanceHolder.
     */
    private PushManager() {
    }

    public static final PushManager getInstance() {
        return PushManager.InstanceHolder.instance;
    }

    /**
     * All configuration is applied before bindAccount so registration starts with these settings
     * in place.
     */
    public void bindAlias(String accountId) {
        XGPushConfig.enableDebug(AppContext.getInstance().getContext(), AppKeys.isDebug);
        XGPushConfig.setAccessId(AppContext.getInstance().getContext(), 0L);
        XGPushConfig.setAccessKey(AppContext.getInstance().getContext(), "YOUR_XG_ACCESS_KEY");
        // Turns on the vendor channels whose ids and keys are set just after it.
        XGPushConfig.enableOtherPush(AppContext.getInstance().getContext(), true);
        XGPushConfig.setMiPushAppId(AppContext.getInstance().getContext(), "YOUR_MIPUSH_APP_ID");
        XGPushConfig.setMiPushAppKey(AppContext.getInstance().getContext(), "YOUR_MIPUSH_APP_KEY");
        XGPushConfig.setMzPushAppId(AppContext.getInstance().getContext(), "YOUR_MZPUSH_APP_ID");
        XGPushConfig.setMzPushAppKey(AppContext.getInstance().getContext(), "YOUR_MZPUSH_APP_KEY");
        XGPushConfig.setHuaweiDebug(AppKeys.isDebug);
        // The callbacks only log. Neither outcome reaches the caller, and setTag below runs
        // without waiting for either one.
        XGPushManager.bindAccount(AppContext.getInstance().getContext(), accountId, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.e("TPush", "TPush  注册成功，设备token为：" + data);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.e("TPush", "TPush 注册失败，错误码：" + errCode + ",错误信息：" + msg);
            }
        });
        // The account id also serves as the device tag.
        XGPushManager.setTag(AppContext.getInstance().getContext(), accountId);

    }

    /**
     * The tag removed comes from the session user, not from accountId. The session must still hold
     * user info when this runs, so call it before the session is cleared.
     */
    public void unbindUser(int accountId) {

        XGPushManager.delAccount(AppContext.getInstance().getContext(), String.valueOf(accountId), new XGIOperateCallback() {

            @Override
            public void onSuccess(Object data, int flag) {
                Log.e("TPush", "TPush  onSuccess 反注册成功" + data);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.e("TPush", "TPush o nFail 反注册失败" + data);
            }

        });
        XGPushManager.deleteTag(AppContext.getInstance().getContext(), String.valueOf(SessionManager.getInstance().getUserInfo().data.userId));

    }

    /**
     * The JVM initializes this holder on the first getInstance call, which gives one lazily
     * created instance without locking.
     */
    private static class InstanceHolder {
        private final static PushManager instance = new PushManager();
    }
}
