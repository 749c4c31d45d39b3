package com.geetest.sdk.Bind;

import org.json.JSONObject;

import java.util.Map;

/** Stand-in for the Geetest captcha SDK's listener: the callbacks CaptchaSession makes. */
public interface GeetestListener {
    /** The dialog was closed: 1 cancelled, 2 dismissed, 3 back key. */
    void onClosed(int code);

    /** With isCustomValidation the app checks the validate JSON itself. */
    void onValidationResult(boolean result, String validate);

    void onRegisterResult(JSONObject result);

    void onStatistics(JSONObject data);

    void onFailure(String error);

    void onSuccess();

    boolean isCustomValidation();

    /** The validate JSON (geetest_challenge, geetest_validate, geetest_seccode) before it is submitted. */
    void onDialogResult(String result);

    /** Extra query parameters for the register URL. */
    Map<String, String> getRegisterParams();

    /** Extra form fields for the submit URL. */
    Map<String, String> getSubmitParams();

    /** The submit URL's answer. */
    void onSubmitResult(String result);
}
