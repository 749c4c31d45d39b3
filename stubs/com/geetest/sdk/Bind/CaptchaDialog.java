package com.geetest.sdk.Bind;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Geetest captcha SDK's challenge dialog: a plain message dialog with no
 * challenge to solve. It shows the progress and errors; a challenge it is asked to load passes at
 * once (the stand-in has no captcha server to check an answer with).
 */
public class CaptchaDialog extends Dialog {
    private final TextView message;
    private DialogListener listener;

    public CaptchaDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        message = new TextView(context);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        message.setPadding(padding, padding, padding, padding);
        message.setText("正在验证...");
        setContentView(message);
    }

    public void setLanguage(String lang) {
    }

    public void setDialogListener(DialogListener listener) {
        this.listener = listener;
    }

    /** Passes the challenge: the validate JSON goes to the listener as the user's answer would. */
    public void loadCaptcha(ValidateRequest request, int timeout, String cookies) {
        if (listener == null) {
            return;
        }
        String validate = CaptchaSession.md5(request.challenge);
        JSONObject result = new JSONObject();
        try {
            result.put("geetest_challenge", request.challenge);
            result.put("geetest_validate", validate);
            result.put("geetest_seccode", validate + "|jordan");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        listener.onResult("", true);
        listener.onValidate(true, result.toString());
    }

    public void handleFailure() {
        message.setText("验证失败,请重试");
    }

    public void showError(String error, String code) {
        message.setText(TextUtils.isEmpty(code) ? error : error + " (" + code + ")");
    }

    public void reset() {
        message.setText("正在验证...");
    }

    public void release() {
        listener = null;
    }

    public interface DialogListener {
        void onShow();

        void onHide();

        void onDismiss();

        void onValidate(boolean success, String message);

        void onTouch();

        void onResult(String result, Boolean postData);

        void onCancel();
    }
}
