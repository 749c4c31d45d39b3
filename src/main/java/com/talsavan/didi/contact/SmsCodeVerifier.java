package com.talsavan.didi.contact;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.geetest.sdk.Bind.b_2;
import com.geetest.sdk.Bind.c_2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.talsavan.data.config.ApiConfig;

public class SmsCodeVerifier {
    private c_2 geetestHelper;
    private VerifyCallback callback;
    private Context context;

    public static SmsCodeVerifier create() {
        return new SmsCodeVerifier();
    }

    public void setCallback(VerifyCallback callback) {
        this.callback = callback;
    }

    public void init(Context context) {
        this.context = context;
        geetestHelper = new c_2(context);
    }

    /**
     * The mobile number is concatenated into both URLs as it is, with no encoding.
     */
    public void startVerify(String mobile) {
        String url = ApiConfig.imageValidateCodeUrl +
                "?clientType=native" +
                "&telPhone=" + mobile +
                "&signType=APP" +
                "&appVersion=a2.0.6.0";

        String parameters = ApiConfig.baseUrl +
                ApiConfig.sendLoginSmsPath +
                "?telephone=" + mobile +
                "&clientType=native" +
                "&smsUseType=2" +
                "&signType=APP" +
                "&imageCode=00000" +
                "&appVersion=a2.0.6.0";

        // The second URL is passed to the verification helper, which calls it after the captcha
        // step; its result comes back in b(String).
        geetestHelper.a(context, url, parameters, null, new b_2() {
            @Override
            public void a(int code) {

            }

            @Override
            public void a(boolean result, String validate) {
                b.a.a_2.a("imagecode");
                b.a.a_2.a("gt3GetDialogResult", new Object[0]);
            }

            @Override
            public void a(JSONObject result) {
                b.a.a_2.a("imagecode");
                b.a.a_2.a("gt3FirstResult", new Object[0]);
            }

            @Override
            public void b(JSONObject data) {
                b.a.a_2.a("imagecode");
                b.a.a_2.a("gt3GeetestStatisticsJson" + data.toString(), new Object[0]);
            }

            @Override
            public void c(String error) {
                Log.i("dsd", "gt3DialogOnError");
            }

            @Override
            public void a() {

            }

            @Override
            public boolean c() {
                return false;
            }

            @Override
            public void a(String result) {
                b.a.a_2.a("imagecode");
                b.a.a_2.a("gt3GetDialogResult", new Object[0]);
            }

            @Override
            public Map<String, String> b() {
                Map<String, String> params = new HashMap<>();
                return params;
            }

            @Override
            public Map<String, String> d() {
                Map<String, String> headers = new HashMap<>();
                return headers;
            }

            // errCode 0 counts as success. An empty result closes the dialog without calling the
            // callback, and a JSON parse error calls neither branch.
            @Override
            public void b(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        int status = obj.getInt("errCode");
                        if (status == 0) {
                            geetestHelper.c();
                            if (null != callback) {
                                callback.onSuccess();
                            }
                        } else {
                            geetestHelper.d();
                            if (null != callback) {
                                callback.onFailure();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    geetestHelper.d();
                }
                b.a.a_2.a("imagecode");
                b.a.a_2.a("gt3DialogSuccessResult", new Object[0]);
            }
        });

        geetestHelper.a(true);
    }

    /**
     * Must come after init, because geetestHelper is only created there.
     */
    public void release() {
        context = null;
        geetestHelper.a();
        geetestHelper.g();
    }

    public interface VerifyCallback {
        void onSuccess();

        void onFailure();
    }
}
