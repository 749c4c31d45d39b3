package com.talsavan.didi.weight.pay;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.talsavan.didi.model.AlipayParams;
import com.talsavan.didi.model.PayResult;
import com.talsavan.didi.view.ActivityStack;
import com.talsavan.domian.bean.WXPayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Starts a payment from the order payload the server returned. WeChat's result arrives later as the
 * "wx_pay_success261"/"wx_pay_failed262" event (WXPayEntryActivity); only failures to start it
 * reach the callback. Alipay's result reaches the callback.
 */
public class PayUtils {

    public interface PayCallback {
        void onPaySuccess(String msg);

        void onPayFailed(String msg);
    }

    public static void payByWechat(String json, Context context, PayCallback callback) {
        WXPayBean bean = JSON.parseObject(json, WXPayBean.class);
        if (bean.errCode == 1002 || bean.errCode == 10021) {
            callback.onPayFailed("网络异常,请检查重试");
            return;
        }
        if (bean.data == null || bean.errCode == 20007) {
            callback.onPayFailed(bean.msg);
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled()) {
            callback.onPayFailed("请安装微信客户端");
            return;
        }
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq payReq = new PayReq();
        payReq.appId = "YOUR_WECHAT_APP_ID";
        payReq.partnerId = bean.data.partnerid;
        payReq.prepayId = bean.data.prepayid;
        payReq.nonceStr = bean.data.noncestr;
        payReq.timeStamp = String.valueOf(bean.data.timestamp);
        payReq.packageValue = bean.data.packages;
        payReq.sign = bean.data.sign;
        payReq.extData = "app data";
        if (!api.sendReq(payReq)) {
            callback.onPayFailed("调用微信支付失败");
        }
    }

    public static void payByAlipay(String json, final PayCallback callback) {
        final AlipayParams params = JSON.parseObject(json, AlipayParams.class);
        if (params.errCode == 1002 || params.errCode == 10021) {
            callback.onPayFailed("网络异常,请检查重试");
            return;
        }
        if (params.data == null || params.errCode == 20007) {
            callback.onPayFailed(params.msg);
            return;
        }
        // payV2 blocks while Alipay's cashier is up, so it runs on an io thread.
        Observable.fromCallable(new Callable<PayResult>() {
            @Override
            public PayResult call() {
                return new PayResult(new PayTask(ActivityStack.top()).payV2(params.data.payStr, true));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<PayResult>() {
            @Override
            public void accept(PayResult result) {
                if (TextUtils.equals(result.getResultStatus(), "9000")) {
                    callback.onPaySuccess("支付成功!");
                } else if (TextUtils.equals(result.getResultStatus(), "6001")) {
                    callback.onPayFailed("支付已取消");
                } else {
                    callback.onPayFailed("支付失败");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                callback.onPayFailed("支付失败");
            }
        });
    }
}
