/*
 * Runs one captcha session for an Android activity. startCaptcha shows a CaptchaDialog and starts
 * a chain of AsyncTasks in which each task launches the next from its onPostExecute: register
 * (InitTask), then aspect ratios, then config, then verify, and finally one of three submit tasks
 * that post the geetest_challenge, geetest_validate and geetest_seccode form. The tasks share the
 * session's fields (challenge, dataToken, dataSeed, status, aspectRatios) and the active flag.
 * cancelTasks and the failure paths clear that flag so later steps stop. Progress is recorded in a
 * StepStatus, which buildParams turns into the statistics JSON reported through GeetestListener
 * alongside success and failure callbacks.
 */
package com.geetest.sdk.Bind;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.geetest.sdk.ClientInfo;
import com.geetest.sdk.ErrorCodes;
import com.geetest.sdk.LifecycleMonitor;
import com.geetest.sdk.NetworkInfoReader;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class CaptchaSession {
    private static final String ENCODING = "utf-8";
    /**
     * Codes passed to GeetestListener.onClosed: STATUS_CANCEL comes from the dialog listener's
     * onCancel, STATUS_DISMISS from the dialog's OnCancelListener, and STATUS_BACK from a first
     * back-key press.
     */
    private static final int STATUS_CANCEL = 1;
    private static final int STATUS_DISMISS = 2;
    private static final int STATUS_BACK = 3;
    private Context appContext;
    /**
     * This is cast to Activity wherever it is used (isFinishing, runOnUiThread), so startCaptcha
     * must receive an Activity. reset sets it to null, which makes showErrorMessage and the error
     * listener skip all UI work.
     */
    private Context activity;
    private String gt;
    private String challenge;
    private String dataToken;
    private String dataSeed;
    private String status;
    private String sessionId;
    private String deviceId;
    /**
     * When true, InitTask passes requestParams to applyRegisterResult instead of requesting the
     * register URL.
     */
    private boolean useCustomParams = false;
    JSONObject requestParams;
    private String statusText;
    private ValidateTask secCodeTask;
    private ValidateResultTask validateTask;
    private CaptchaDialog dialog;
    private CaptchaApiClient api;

    private InitTask initTask;
    private AspectRatioTask aspectTask;
    private ConfigTask configTask;
    private VerifyRequestTask verifyTask;
    /**
     * Set by handleVerify when the status is success, and read by ValidateResultTask.
     */
    private String validateValue;
    /**
     * Cleared by cancelTasks and by the failure paths. Each onPostExecute handler and
     * sendValidateRequest checks it, so once it is false the chain ends at the next step.
     * startCaptcha sets it back to true.
     */
    private boolean active = true;
    /**
     * Filled by AspectRatioTask from data.aspect_radio. handleVerify looks up the current status
     * here to get the refreshTime passed to sendValidateRequest.
     */
    private Map<String, Integer> aspectRatios = new HashMap<>();
    int timeout = 15000;
    /**
     * Created anew by startCaptcha, so buildParams and every task handler need startCaptcha to
     * have run first.
     */
    private StepStatus stepStatus;
    private JsonValidateTask jsonValidateTask;
    private GeetestListener listener;

    public CaptchaSession(Context appContext) {
        // Keeping only the application context means appContext outlives any activity passed in
        // later.
        this.appContext = appContext.getApplicationContext();

        Application app = (Application)appContext.getApplicationContext();
        // Registers LifecycleMonitor for activity callbacks, then starts it and
        // EnvironmentCollector. unregisterCallbacks undoes all three, and startCaptcha calls it.
        app.registerActivityLifecycleCallbacks(LifecycleMonitor.getInstance());

        LifecycleMonitor.getInstance().start();
        EnvironmentCollector.getInstance(appContext.getApplicationContext()).start();

        // Stores a random install id on first use
        SharedPreferences prefs =
                appContext.getSharedPreferences("mydata", Context.MODE_PRIVATE);
        // The uuid key is written only when it is missing (it reads back as the default
        // "unknown"), so the stored id stays the same across sessions and restarts.
        String restoredText = prefs.getString("uuid", "unknown");
        if ("unknown".equals(restoredText)){
            prefs.edit().putString("uuid", UUID.randomUUID().toString()).apply();
        }
    }

    /**
     * Stops the chain by clearing active and cancelling, with interruption, each task that exists
     * and is RUNNING; pending or finished tasks are left alone. A cancelled AsyncTask gets
     * onCancelled instead of onPostExecute, so it never starts its next step.
     */
    public void cancelTasks() {
        this.active = false;

        if (initTask != null && (!initTask.isCancelled()) && initTask.getStatus() == AsyncTask.Status.RUNNING) {
            initTask.cancel(true);
        }

        if (aspectTask != null && (!aspectTask.isCancelled()) && aspectTask.getStatus() == AsyncTask.Status.RUNNING) {
            aspectTask.cancel(true);
        }
        if (configTask != null && (!configTask.isCancelled()) && configTask.getStatus() == AsyncTask.Status.RUNNING) {
            configTask.cancel(true);
        }
        if (verifyTask != null && (!verifyTask.isCancelled()) && verifyTask.getStatus() == AsyncTask.Status.RUNNING) {
            verifyTask.cancel(true);
        }
        if (jsonValidateTask != null && (!jsonValidateTask.isCancelled()) && jsonValidateTask.getStatus() == AsyncTask.Status.RUNNING) {
            jsonValidateTask.cancel(true);
        }

        if (validateTask != null && (!validateTask.isCancelled()) && validateTask.getStatus() == AsyncTask.Status.RUNNING) {
            validateTask.cancel(true);
        }
        if (secCodeTask != null && (!secCodeTask.isCancelled()) && secCodeTask.getStatus() == AsyncTask.Status.RUNNING) {
            secCodeTask.cancel(true);
        }
    }

    /**
     * Applies only to the current dialog. A dialog created by a later startCaptcha does not
     * inherit this setting.
     */
    public void setCancelOnTouchOutside(boolean cancelable) {
        if (this.dialog != null) {
            this.dialog.setCanceledOnTouchOutside(cancelable);
        }
    }

    /**
     * Resets the state left by any earlier run, builds a new CaptchaApiClient and StepStatus,
     * shows a new dialog unless the activity is finishing, and then starts InitTask. The network
     * chain starts even when no dialog is shown.
     */
    public void startCaptcha(Context context, String gt, String challenge, String lang,
                             GeetestListener callback) {
        this.listener = callback;
        this.activity = context;

        // Both ids are read before unregisterCallbacks stops LifecycleMonitor and
        // EnvironmentCollector below.
        this.sessionId = LifecycleMonitor.getInstance().getSessionId();
        this.deviceId = EnvironmentCollector.getInstance(this.activity.getApplicationContext()).getDeviceId();

        // Old tasks are cancelled before api and stepStatus are replaced. active is set to true
        // again only afterwards, because cancelTasks clears it.
        cancelTasks();
        unregisterCallbacks();
        // With no language given, the default locale's language is used, falling back to "zh" when
        // that is null.
        if (lang == null) {
            lang = Locale.getDefault().getLanguage() == null ? "zh" : Locale.getDefault().getLanguage();
        }
        this.api = new CaptchaApiClient(gt, challenge, lang);
        this.active = true;
        this.stepStatus = new StepStatus();
        if (!((Activity) activity).isFinishing()) {
            // Closes a dialog left over from a previous call before the reference is replaced.
            dismissDialog();
            dialog = new CaptchaDialog(activity);
            dialog.setLanguage(lang);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams attrs = window.getAttributes();
            window.setGravity(17);
            window.setAttributes(attrs);
            dialog.show();
            // Cancelling the dialog, such as by an outside touch when setCancelOnTouchOutside
            // allows it, reports STATUS_DISMISS.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (listener != null) {
                        listener.onClosed(STATUS_DISMISS);
                    }
                }
            });
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Only the first back event (repeat count 0) is handled: it reports
                    // STATUS_BACK, dismisses the dialog and consumes the key. Repeats and other
                    // keys return false and get the default handling.
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            if (event.getRepeatCount() == 0) {
                                if (listener != null) {
                                    listener.onClosed(STATUS_BACK);
                                }
                                dismissDialog();
                                return true;
                            }
                            break;
                        default:
                            break;
                    }
                    return false; // 默认返回 false
                }
            });

            dialog.setDialogListener(new CaptchaDialog.DialogListener() {
                // Holds the last five touch times, oldest first. onTouch shifts the entries left
                // and appends the newest uptime.
                long[] touchTimes = new long[5];

                @Override
                public void onShow() {

                }

                @Override
                public void onHide() {

                }

                @Override
                public void onDismiss() {

                }

                @Override
                public void onValidate(boolean success, String message) {
                    if (success) {
                        if (listener != null) {
                            if (listener.isCustomValidation()) {
                                listener.onValidationResult(success, message);
                            } else {
                                listener.onDialogResult(message);
                                jsonValidateTask = new JsonValidateTask();
                                jsonValidateTask.execute(new String[]{message});
                            }
                        }
                    } else if (dialog  != null){
                        dialog.handleFailure();
                    }
                }

                @Override
                public void onTouch() {
                    System.arraycopy(touchTimes, 1, touchTimes, 0, touchTimes.length - 1);
                    touchTimes[touchTimes.length - 1] = SystemClock.uptimeMillis();
                    long downTime = touchTimes[0];
                    long uptimeMillis = SystemClock.uptimeMillis();
                }

                @Override
                public void onResult(String result, Boolean postData) {
                    DebugLog.logInfo("Timessss",postData+"");
                    if (postData){
                        if (listener != null) {
                            stepStatus.setResultStep("1");
                            listener.onSuccess();
                            listener.onStatistics(buildParams(""));
                        }
                    }else{
                        if (listener != null) {
                            stepStatus.setResultStep("0");
                            listener.onFailure(result);
                            listener.onStatistics(buildParams(result));
                        }
                    }
                }

                @Override
                public void onCancel() {
                    if (listener != null) {
                        listener.onClosed(STATUS_CANCEL);
                    }
                }
            });
        }

        api.ignoreStatus(5000);
        api.setErrorListener(new CaptchaApiClient.ErrorListener() {
            @Override
            public void onError(final String code, final String message) {
                active = false;
                if (activity == null || ((Activity) activity).isFinishing()) {
                    dismissDialog();
                    return;
                }
                ((Activity) activity).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            if (dialog != null) {
                                // ASCII letters are stripped from the text shown in the dialog, so
                                // "Timeout 504" becomes " 504". The listener still receives the
                                // full message.
                                dialog.showError(code, message.replaceAll("[a-zA-Z]", ""));
                            }
                            listener.onFailure(message);
                            listener.onStatistics(buildParams(message));
                        }
                    }
                });
            }
        });
        // Starts the task chain; each later task is created in its predecessor's onPostExecute.
        this.initTask = new InitTask();
        this.initTask.execute();
    }

    /**
     * Hands the values gathered by the config and verify steps to the dialog so it can load the
     * interactive captcha. refreshTime comes from aspectRatios for the current status. Nothing
     * happens once active is false or when there is no dialog.
     */
    private void sendValidateRequest(int refreshTime) {
        if (!this.active) {
            return;
        }
        if (this.dialog != null) {
            dialog.loadCaptcha(new ValidateRequest(gt, challenge, dataToken, status, dataSeed, statusText, refreshTime), getTimeout(), api.getCookies2());
        }
    }

    /**
     * Dismisses the dialog only if it is showing. Unlike reset, this keeps the dialog object.
     */
    public void dismissDialog() {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    public void resetCaptcha() {
        if (this.dialog != null) {
            this.dialog.reset();
        }
    }

    /**
     * Shows a fixed message with an empty detail and does not notify the listener.
     */
    public void showError() {
        if (this.dialog != null) {
            dialog.showError("验证有误", "");
        }
    }

    /**
     * Returns the lowercase hex MD5 of the string's bytes in the platform default charset, or ""
     * for a null or empty string or a missing algorithm. Each byte is masked with 0xff and padded
     * to two digits, so 0x0a becomes "0a" and -1 becomes "ff", giving 32 characters in all.
     */
    public static String md5(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(string.getBytes());
            String result = "";
            for (byte b : bytes) {
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result += temp;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Register step. onPostExecute records the outcome on the UI thread. It then either continues
     * to AspectRatioTask or, when the server reports no success, builds a local result from the
     * challenge.
     */
    private class InitTask extends AsyncTask<Void, Void, JSONObject> {

        @Override
        protected JSONObject doInBackground(Void... params) {
            if (isCancelled()) {
                return null;
            }
            String url = "";
            // Builds a query string from getRegisterParams in the map's key order, inserting
            // values as given. For example, {a=1, b=2} gives "?a=1&b=2&" and the substring drops
            // the final "&". An empty map leaves only "?", which the substring removes, giving "".
            if (listener != null) {
                Map<String, String> map = listener.getRegisterParams();
                if (map != null) {
                    url = "?";
                    for (String param : map.keySet()) {
                        url += param + "=" + map.get(param) + "&";
                    }
                    url = url.substring(0, url.length() - 1);
                }
            }

            return useCustomParams ? api.applyRegisterResult(requestParams) : api.loadRegister(url);
        }

        @Override

        protected void onPostExecute(JSONObject object) {
            DebugLog.logInfo("Timessss", "api1数据:" + object);
            // Everything here, including the error report, depends on a listener. With none set,
            // the chain stops silently and active stays true.
            if (listener != null){
                listener.onRegisterResult(object);
                if (object != null && active) {
                    stepStatus.setRegisterStep("1");
                    // gt and challenge are taken from api.getChallenge() and api.getApiServer()
                    // respectively. They are used both for the statistics and for the fields later
                    // sent to the dialog and to the submit tasks.
                    stepStatus.setGt(api.getChallenge());
                    stepStatus.setChallenge(api.getApiServer());
                    stepStatus.setSuccess(api.isSuccess() + "");
                    gt = api.getChallenge();
                    challenge = api.getApiServer();
                    // When isSuccess is false the local path is taken: the validate value is
                    // md5(challenge) and the seccode is that value plus "|jordan", with no further
                    // server steps before submission.
                    if (api.isSuccess()) {
                        aspectTask = new AspectRatioTask();
                        aspectTask.execute();
                    } else {
                        JSONObject jsonObject = new JSONObject();
                        String md5Challenge = md5(challenge);
                        try {
                            jsonObject.put("geetest_challenge", challenge);
                            jsonObject.put("geetest_validate", md5Challenge);
                            jsonObject.put("geetest_seccode", md5Challenge + "|jordan");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (listener.isCustomValidation()) {
                            listener.onValidationResult(true, jsonObject + "");
                        } else {
                            listener.onDialogResult(jsonObject + "");
                            secCodeTask = new ValidateTask();
                            secCodeTask.execute();
                        }
                        // buildParams omits the error key for "DownTime", so the local path is
                        // recorded without an error.
                        listener.onStatistics(buildParams("DownTime"));
                    }
                } else {
                    // A null result or a cleared active flag ends the chain with code 205.
                    active = false;
                    stepStatus.setRegisterStep("0");
                    new ErrorCodes();
                    showErrorMessage("网络超时", ErrorCodes.getNetworkErrorResId(), "205");
                    return;
                }
            }

        }
    }

    /**
     * Submit task for the local path; it posts md5 values built from the session's challenge. It
     * follows the same submit-and-handle pattern as JsonValidateTask and ValidateResultTask and
     * differs only in where the three geetest values come from.
     */
    private class ValidateTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            return requestValidation(params);
        }

        @Override
        protected void onPostExecute(String result) {
            handleResult(result);
        }

        protected String requestValidation(String... params) {
            if (isCancelled()) {
                return null;
            }
            try {
                Map<String, String> map = new HashMap<>();
                String md5Challenge = md5(challenge);
                map.put("geetest_challenge", challenge);
                map.put("geetest_validate", md5Challenge);
                map.put("geetest_seccode", md5Challenge + "|jordan");

                Map<String, String> mapResponse;
                // Entries from getSubmitParams are added after the three geetest fields, so a key
                // with the same name replaces one of them.
                if (listener != null) {
                    mapResponse = listener.getSubmitParams();
                    if (mapResponse != null) {
                        for (String key : mapResponse.keySet()) {
                            map.put(key,mapResponse.get(key));
                        }
                    }
                }
                return api.postForm(map, ENCODING);
            } catch (Exception e) {
                e.printStackTrace();
                return "invalid result";
            }
        }

        protected void handleResult(String result) {
            // Only a null response or a cleared active flag counts as an error, reported as code
            // 209.
            if (result != null && active) {
                if (listener != null) {
                    listener.onSubmitResult(result);
                }
            } else {
                active = false;
                new ErrorCodes();
                showErrorMessage("网络超时", ErrorCodes.getNetworkErrorResId(), "209");
            }

        }
    }

    /**
     * Submit task for the dialog path. It parses the JSON message from onValidate and posts its
     * three geetest fields. A message that is not valid JSON, or that lacks a field, throws a
     * JSONException that is caught below.
     */
    private class JsonValidateTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... message) {
            return requestValidation(message);
        }

        @Override
        protected void onPostExecute(String result) {
            handleResult(result);
        }

        protected String requestValidation(String... params) {
            if (isCancelled()) {
                return null;
            }
            try {
                JSONObject jsonObject = new JSONObject(params[0]);
                Map<String, String> map = new HashMap<>();
                map.put("geetest_challenge", jsonObject.getString("geetest_challenge"));
                map.put("geetest_validate", jsonObject.getString("geetest_validate"));
                map.put("geetest_seccode", jsonObject.getString("geetest_seccode"));

                Map<String, String> mapResponse;

                if (listener != null) {
                    mapResponse = listener.getSubmitParams();
                    if (mapResponse != null) {
                        for (String key : mapResponse.keySet()) {
                            map.put(key, mapResponse.get(key));
                        }
                    }
                }
                return api.postForm(map, ENCODING);
            } catch (Exception e) {
                e.printStackTrace();
                return "invalid result";
            }
        }

        protected void handleResult(String result) {
            if (result != null && active) {
                if (listener != null) {
                    listener.onSubmitResult(result);
                }
            } else {
                active = false;
                new ErrorCodes();
                showErrorMessage("网络超时", ErrorCodes.getNetworkErrorResId(), "209");
            }

        }
    }

    /**
     * Submit task for the verify-success path. It posts the session challenge together with
     * validateValue from handleVerify, and validateValue plus "|jordan" as the seccode.
     */
    private class ValidateResultTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... message) {
            return requestValidation(message);
        }

        @Override
        protected void onPostExecute(String result) {
            handleResult(result);
        }

        protected String requestValidation(String... params) {
            if (isCancelled()) {
                return null;
            }
            try {
                Map<String, String> map = new HashMap<>();
                map.put("geetest_challenge", challenge);
                map.put("geetest_validate", validateValue);
                map.put("geetest_seccode", validateValue + "|jordan");


                Map<String, String> mapResponse;


                if (listener != null) {
                    mapResponse = listener.getSubmitParams();
                    if (mapResponse != null) {
                        for (String key : mapResponse.keySet()) {
                            map.put(key, mapResponse.get(key));
                        }
                    }
                }
                return api.postForm(map, ENCODING);
            } catch (Exception e) {
                e.printStackTrace();
                return "invalid result";
            }
        }

        protected void handleResult(String result) {
            if (result != null && active) {
                if (listener != null) {
                    listener.onSubmitResult(result);
                }
            } else {
                active = false;
                new ErrorCodes();
                showErrorMessage("网络超时", ErrorCodes.getNetworkErrorResId(), "209");
            }

        }
    }

    /**
     * Posts its work to the UI thread. A non-null msgId is resolved as a string resource and used
     * in place of info. detail goes to the dialog, to onFailure and to the statistics. When
     * activity is null or finishing nothing happens at all, so the listener is not notified in
     * that case.
     */
    public void showErrorMessage(final String info, final Integer msgId, final String detail) {

        if (activity != null && !((Activity) activity).isFinishing()) {
            ((Activity) activity).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null && msgId != null) {
                        dialog.showError(activity.getString(msgId), detail);
                    } else if (dialog != null) {
                        dialog.showError(info, detail);
                    }
                    if (listener != null) {
                        listener.onFailure(detail);
                        listener.onStatistics(buildParams(detail));
                    }
                }
            });

        }
    }

    /**
     * Type step: fetches the type data, fills aspectRatios and then starts ConfigTask. A failure
     * ends the chain with code 206.
     */
    private class AspectRatioTask extends AsyncTask<Void, Void, JSONObject> {

        @Override
        protected JSONObject doInBackground(Void... params) {
            return requestAspect(params);
        }

        @Override
        protected void onPostExecute(JSONObject object) {
            handleAspect(object);
        }

        protected JSONObject requestAspect(Void... param) {
            if (isCancelled()) {
                return null;
            }
            return api.requestGetType();
        }

        protected void handleAspect(JSONObject object) {
            DebugLog.logInfo("Timessss", "gettype数据:" + object);
            if (object != null && active) {
                stepStatus.setTypeStep("1");
                JSONObject data;
                try {
                    // Reads data.aspect_radio. A missing key throws a JSONException, which is only
                    // logged, so ConfigTask still starts with whatever ratios were added before
                    // the exception.
                    data = object.getJSONObject("data").getJSONObject("aspect_radio");
                    if (data != null) {
                        Iterator<String> keyIterator = data.keys();
                        while (keyIterator.hasNext()) {
                            String key = keyIterator.next();
                            // Each value is cast to int, so an entry "k": 3 is stored as k -> 3.
                            int val = (int) data.get(key);
                            aspectRatios.put(key, val);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                configTask = new ConfigTask();
                configTask.execute();
            } else {
                active = false;
                stepStatus.setTypeStep("0");
                new ErrorCodes();
                showErrorMessage("网络超时", ErrorCodes.getNetworkErrorResId(), "206");
            }

        }
    }

    /**
     * Ajax step: submits the client info along with the device and session ids read in
     * startCaptcha. handleVerify then branches on the status that comes back.
     */
    private class VerifyRequestTask extends AsyncTask<Void, Void, JSONObject> {

        @Override
        protected JSONObject doInBackground(Void... params) {
            return requestVerify(params);
        }

        @Override
        protected void onPostExecute(JSONObject object) {
            handleVerify(object);
        }

        protected JSONObject requestVerify(Void... param) {
            if (isCancelled()) {
                return null;
            }
            String clientInfo = ClientInfo.getClientData(appContext);
            return api.submitValidate(clientInfo, deviceId, sessionId);
        }

        protected void handleVerify(JSONObject object) {
            DebugLog.logInfo("Timessss", "ajax数据:" + object);
            // A failure here, before any status has been read, ends the chain with code 208.
            if (object == null || !active) {
                stepStatus.setAjaxStep("0");
                active = false;
                new ErrorCodes();
                showErrorMessage("网络超时", ErrorCodes.getNetworkErrorResId(), "208");
                return;
            }
            // status comes from api.getTheme() and statusText from api.getSeccode(). Both are also
            // passed on through sendValidateRequest.
            status = api.getTheme();
            statusText = api.getSeccode();
            stepStatus.setAjaxStep("1");
            stepStatus.setResult(status);
            // A success status needs no user interaction. The result is built from
            // api.getValidate() and submitted by ValidateResultTask, unless the app does its own
            // validation.
            if (status.equals("success")) {
                validateValue = api.getValidate();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("geetest_challenge", challenge);
                    jsonObject.put("geetest_validate", validateValue);
                    jsonObject.put("geetest_seccode", validateValue + "|jordan");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (listener != null) {
                    if (listener.isCustomValidation()) {
                        listener.onValidationResult(true, jsonObject + "");
                    } else {
                        listener.onDialogResult(jsonObject + "");
                        validateTask = new ValidateResultTask();
                        validateTask.execute();
                    }
                    listener.onStatistics(buildParams(""));
                }
            } else if (status.equals("forbidden")) {
                // A forbidden status ends the chain with code 200.
                active = false;
                stepStatus.setAjaxStep("0");
                new ErrorCodes();
                showErrorMessage("网络超时", ErrorCodes.getNetworkErrorResId(), "200");
            } else if (statusText.contains(status)) {
                // With no ratios, refreshTime is 0; otherwise the ratio for status is looked up. A
                // status missing from the map yields null, and unboxing it to int throws. That
                // leads to reset, which drops the listener and releases the dialog.
                if (aspectRatios == null || aspectRatios.size() <= 0) {
                    try {
                        sendValidateRequest(0);
                    } catch (Exception e) {
                        reset();
                    }
                } else {
                    try {
                        sendValidateRequest(aspectRatios.get(status));
                    } catch (Exception e) {
                        reset();
                    }
                }
            }
        }
    }


    /**
     * Config step: fetches the challenge data, applies the logo flag, stores dataToken and
     * dataSeed, and starts VerifyRequestTask. A failure ends the chain with code 207.
     */
    private class ConfigTask extends AsyncTask<Void, Void, JSONObject> {

        @Override
        protected JSONObject doInBackground(Void... params) {
            return requestConfig(params);
        }

        @Override
        protected void onPostExecute(JSONObject object) {
            handleConfig(object);
        }

        protected JSONObject requestConfig(Void... param) {
            if (isCancelled()) {
                return null;
            }
            return api.requestChallenge();
        }

        protected void handleConfig(JSONObject object) {
            DebugLog.logInfo("Timessss", "get数据:" + object);
            if (object != null && active) {
                stepStatus.setConfigStep("1");
                boolean fullPage = api.isLogo();
                new LogoConfig().setLogoVisible(fullPage);
                // dataToken takes api.getResult() and dataSeed takes api.getGt(). Both must be set
                // before VerifyRequestTask can lead to sendValidateRequest.
                dataToken = api.getResult();
                dataSeed = api.getGt();
                verifyTask = new VerifyRequestTask();
                verifyTask.execute();
            } else {
                active = false;
                stepStatus.setConfigStep("0");
                new ErrorCodes();
                showErrorMessage("网络超时", ErrorCodes.getNetworkErrorResId(), "207");
            }
        }
    }

    public JSONObject buildParams(String msg) {
        JSONObject jsonObject = new JSONObject();
        try {
            // If the ajax step passed while type and config are still recorded as "0", both are
            // upgraded to "1" before reporting. A result of "success" also marks the result step
            // "1".
            if ("1".equals(stepStatus.getAjaxStep()) && "0".equals(stepStatus.getTypeStep()) && "0".equals(stepStatus.getConfigStep())) {
                stepStatus.setConfigStep("1");
                stepStatus.setTypeStep("1");
            }
            if ("success".equals(stepStatus.getResult())) {
                stepStatus.setResultStep("1");
            }
            // gt, challenge and success are included unless registration is recorded as "0".
            if (!"0".equals(stepStatus.getRegisterStep())) {
                jsonObject.put("gt", stepStatus.getGt());
                jsonObject.put("challenge", stepStatus.getChallenge());
                jsonObject.put("success", stepStatus.getSuccess());
            }

            jsonObject.put("a1", stepStatus.getRegisterStep());
            // The step keys nest, so reporting stops after the first "0". For example, with
            // register "1", type "1" and config "0", the object gets a1=1, t=1 and g=0, and no a,
            // r or re.
            if (!"0".equals(stepStatus.getRegisterStep())) {
                jsonObject.put("t", stepStatus.getTypeStep());
                if (!"0".equals(stepStatus.getTypeStep())) {
                    jsonObject.put("g", stepStatus.getConfigStep());
                    if (!"0".equals(stepStatus.getConfigStep())) {
                        jsonObject.put("a", stepStatus.getAjaxStep());
                        if (!"0".equals(stepStatus.getAjaxStep())) {
                            jsonObject.put("r", stepStatus.getResultStep());
                            if (!"0".equals(stepStatus.getResultStep())) {
                                jsonObject.put("re", stepStatus.getResult());
                            }
                        }
                    }
                }
            }
            jsonObject.put("os", "android");
            String mo;
            if (Build.BRAND == null || Build.BRAND + Build.MODEL == null) {
                mo = "null";
            } else {
                mo = Build.MODEL;
            }
            jsonObject.put("mo", mo);
            String ver;
            if (Build.VERSION.RELEASE == null) {
                ver = "null";
            } else {
                ver = Build.VERSION.RELEASE;
            }
            jsonObject.put("ver", ver);

            NetworkInfoReader networkInfoReader = new NetworkInfoReader();
            jsonObject.put("net", networkInfoReader.getNetworkType(appContext));

            // An empty msg or "DownTime" adds no error key; any other text is reported as the
            // error.
            if (!("".equals(msg)||"DownTime".equals(msg))) {
                jsonObject.put("error", msg);
            }
            PackageInfo info = null;
            PackageManager manager = appContext.getPackageManager();
            try {
                info = manager.getPackageInfo(appContext.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // A versionCode of 0 is stored as the number 0; any other value is stored as text, so
            // 12 gives build "12" and release "12.0".
            jsonObject.put("build", info.versionCode == 0 ? 0 : info.versionCode + "");
            jsonObject.put("release", info.versionCode == 0 ? 0 : info.versionCode + ".0");
            jsonObject.put("vendor", info.packageName);
            jsonObject.put("time", System.currentTimeMillis() + "");
            // From API 23 onward READ_PHONE_STATE is a runtime permission, so the device id is
            // read only when that permission is granted, and "unknown" is sent otherwise. Older
            // versions read it directly. A null id or a missing TelephonyManager also gives
            // "unknown".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int res = ContextCompat.checkSelfPermission(appContext, Manifest.permission.READ_PHONE_STATE);
                if (PackageManager.PERMISSION_GRANTED != res) {
                    jsonObject.put("imei", "unknown");
                } else {
                    TelephonyManager tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
                    if (tm != null) {
                        jsonObject.put("imei", tm.getDeviceId() == null ? "unknown" : tm.getDeviceId());
                    } else {
                        jsonObject.put("imei", "unknown");
                    }
                }
            } else {
                TelephonyManager tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    jsonObject.put("imei", tm.getDeviceId() == null ? "unknown" : tm.getDeviceId());
                } else {
                    jsonObject.put("imei", "unknown");
                }
            }
            jsonObject.put("gt3", ClientInfo.VERSION);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Undoes the constructor's setup: unregisters LifecycleMonitor, then stops it and
     * EnvironmentCollector. startCaptcha calls this on every run.
     */
    public void unregisterCallbacks() {
        Application application = (Application) appContext.getApplicationContext();
        application.unregisterActivityLifecycleCallbacks(LifecycleMonitor.getInstance());
        LifecycleMonitor.getInstance().stop();

        EnvironmentCollector.getInstance(appContext.getApplicationContext()).stop();

    }

    public int getTimeout() {
        return timeout;
    }

    /**
     * Detaches the session. With listener and activity null, later task results and errors reach
     * no callback and no UI. The dialog is dismissed, released and dropped, and the next
     * startCaptcha creates a new one.
     */
    public void reset() {
        listener = null;
        activity = null;
        dismissDialog();
        if (dialog != null){
            dialog.release();
        }
        dialog = null;
    }
}
