/*
 * Receives WeChat payment results and reports them to the rest of the app through EventBusUtil
 * events instead of showing any UI. onCreate and onNewIntent hand the current Intent to the IWXAPI
 * created in onCreate. That API calls back onResp, which posts exactly one success or failure
 * event, logs the outcome and finishes the activity.
 */
package com.talsavan.didi.wxapi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import timber.log.Timber;

import com.talsavan.data.event.Event;
import com.talsavan.data.event.EventBusUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
        Timber.tag("pay");
        Timber.d("WXPayEntryActivity  onCreate", new Object[0]);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the Intent first keeps getIntent in step with what is being handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests are ignored; only responses lead to events.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onResp(BaseResp resp) {
        // Success needs both the pay command type and errCode 0; anything else, including a user
        // cancel or a non-pay response with errCode 0, posts the failure event.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && resp.errCode == 0) {
            EventBusUtil.sendEvent(new Event("wx_pay_success261"));
        } else {
            EventBusUtil.sendEvent(new Event("wx_pay_failed262"));
        }
        Timber.tag("pay");
        // One line with errStr, errCode and transaction, so a payment result can be traced in the
        // log.
        Timber.d("onResp errStr=" + resp.errStr + ",errCode=" + resp.errCode + ",transaction=" + resp.transaction,
                new Object[0]);
        // Finishes after posting, so listeners get the event even though this screen closes at
        // once.
        finish();
    }
}
