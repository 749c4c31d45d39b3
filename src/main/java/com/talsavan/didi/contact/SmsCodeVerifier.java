/*
 * Runs a captcha check in front of the request that sends an SMS login code to a phone number. A
 * caller gets an instance from create, sets a VerifyCallback, calls init with a Context to build
 * the captcha session, and then calls startVerify. The session loads the captcha from the first
 * URL and, once it is solved, calls the second URL. onSubmitResult turns that URL's JSON reply
 * into the callback's onSuccess or onFailure. release clears the Context and stops the session's
 * pending work and callbacks.
 */
package com.talsavan.didi.contact;

import timber.log.Timber;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.geetest.sdk.Bind.CaptchaSession;
import com.geetest.sdk.Bind.GeetestListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.talsavan.data.config.ApiConfig;

public class SmsCodeVerifier {
    /**
     * Built in init. startVerify and release call it without a check, so init must run before
     * either of them.
     */
    private CaptchaSession geetestHelper;
    /**
     * Optional: each use in onSubmitResult checks it for null first.
     */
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
        geetestHelper = new CaptchaSession(context);
    }

    public void startVerify(String mobile) {
        String url = ApiConfig.imageValidateCodeUrl +
                "?clientType=native" +
                "&telPhone=" + mobile +
                "&signType=APP" +
                "&appVersion=a2.0.6.0";

        // Unlike the captcha URL, which comes whole from config, this one is assembled from
        // baseUrl and the SMS path; smsUseType and imageCode are fixed values here.
        String parameters = ApiConfig.baseUrl +
                ApiConfig.sendLoginSmsPath +
                "?telephone=" + mobile +
                "&clientType=native" +
                "&smsUseType=2" +
                "&signType=APP" +
                "&imageCode=00000" +
                "&appVersion=a2.0.6.0";

        // The second URL is passed to the verification helper, which calls it after the captcha
        // step; its result comes back in onSubmitResult(String).
        geetestHelper.startCaptcha(context, url, parameters, null, new GeetestListener() {
            @Override
            public void onClosed(int code) {

            }

            @Override
            public void onValidationResult(boolean result, String validate) {
                // Timber.tag applies only to the next log call, which is why each callback sets it
                // again just before logging.
                Timber.tag("imagecode");
                Timber.d("gt3GetDialogResult", new Object[0]);
            }

            @Override
            public void onRegisterResult(JSONObject result) {
                Timber.tag("imagecode");
                Timber.d("gt3FirstResult", new Object[0]);
            }

            @Override
            public void onStatistics(JSONObject data) {
                Timber.tag("imagecode");
                Timber.d("gt3GeetestStatisticsJson" + data.toString(), new Object[0]);
            }

            @Override
            public void onFailure(String error) {
                Log.i("dsd", "gt3DialogOnError");
            }

            @Override
            public void onSuccess() {

            }

            @Override
            public boolean isCustomValidation() {
                return false;
            }

            @Override
            public void onDialogResult(String result) {
                Timber.tag("imagecode");
                Timber.d("gt3GetDialogResult", new Object[0]);
            }

            @Override
            public Map<String, String> getRegisterParams() {
                // Empty maps add no extra parameters to the session's register and submit
                // requests.
                Map<String, String> params = new HashMap<>();
                return params;
            }

            @Override
            public Map<String, String> getSubmitParams() {
                Map<String, String> headers = new HashMap<>();
                return headers;
            }

            // errCode 0 counts as success. An empty result shows the dialog's error without calling
            // the callback, and a JSON parse error calls neither branch.
            @Override
            public void onSubmitResult(String result) {
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject obj = new JSONObject(result);
                        // getInt throws JSONException if errCode is missing or not a number, and
                        // that skips both branches. For example, {"errCode":0} dismisses the
                        // dialog and calls onSuccess, while {"errCode":3} shows the dialog error
                        // and calls onFailure.
                        int status = obj.getInt("errCode");
                        if (status == 0) {
                            geetestHelper.dismissDialog();
                            if (null != callback) {
                                callback.onSuccess();
                            }
                        } else {
                            geetestHelper.showError();
                            if (null != callback) {
                                callback.onFailure();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    geetestHelper.showError();
                }
                // Logged for every reply, including empty and unparsable ones.
                Timber.tag("imagecode");
                Timber.d("gt3DialogSuccessResult", new Object[0]);
            }
        });

        // Applied to the session only after startCaptcha has been called with the listener.
        geetestHelper.setCancelOnTouchOutside(true);
    }

    /**
     * The Context is cleared first, so a startVerify call after release would hand a null Context
     * to the session.
     */
    public void release() {
        context = null;
        geetestHelper.cancelTasks();
        geetestHelper.unregisterCallbacks();
    }

    /**
     * Implemented by the caller. Both methods are invoked from the captcha session's submit
     * callback, and neither receives any result data.
     */
    public interface VerifyCallback {
        void onSuccess();

        void onFailure();
    }
}
