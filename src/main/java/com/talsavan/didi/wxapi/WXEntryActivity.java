/*
 * Receives WeChat SDK callbacks for this app and turns responses into short bottom toasts.
 * onCreate and onNewIntent both pass the current Intent to the IWXAPI built in onCreate. That API
 * then calls back onReq or onResp on this activity. onResp picks a toast from the response code,
 * logs the error string and closes the screen.
 */
package com.talsavan.didi.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import timber.log.Timber;

import com.talsavan.didi.util.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Set in onCreate; onNewIntent reuses the same instance instead of creating a new one.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
        // Timber.tag applies only to the next log call, so the tag is set again right before each
        // Timber.d in this class.
        Timber.tag("pay");
        Timber.d("WXEntryActivity onCreate", new Object[0]);

    }

    @Override
    public void onReq(BaseReq req) {
        // Shows the request's toString text directly to the user, with no filtering by request
        // type.
        ToastUtils.showBottomToast(req.toString());
    }

    @Override
    public void onResp(BaseResp resp) {
        // type 1 is the auth response; -2 means cancelled by the user, -4 means auth denied
        if (resp.getType() == 1 && resp.errCode == 0) {
            ToastUtils.showBottomToast("成功关联微信");
        }
        // Codes other than 0, -2 and -4 show no toast but still reach the log and finish; for
        // example errCode 0 with a type other than 1 shows nothing.
        if (resp.errCode == -2) {
            ToastUtils.showBottomToast("未能成功关联微信");
        }
        if (resp.errCode == -4) {
            ToastUtils.showBottomToast("未能成功关联微信");
        }
        Timber.tag("pay");
        Timber.d("onResp" + resp.errStr, new Object[0]);

        // Runs after every response, whatever its result, so the activity never stays open once
        // onResp has run.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest Intent rather than the one that
        // first started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }
}
