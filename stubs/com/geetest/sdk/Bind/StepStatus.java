package com.geetest.sdk.Bind;

/**
 * Stand-in for the Geetest captcha SDK's step record: "1" or "0" for each step reached (register,
 * gettype, get, ajax, result) and the register answer, for the statistics CaptchaSession builds.
 */
public class StepStatus {
    private String registerStep = "0";
    private String typeStep = "0";
    private String configStep = "0";
    private String ajaxStep = "0";
    private String resultStep = "0";
    private String result;
    private String gt;
    private String challenge;
    private String success;

    public String getRegisterStep() {
        return registerStep;
    }

    public void setRegisterStep(String registerStep) {
        this.registerStep = registerStep;
    }

    public String getTypeStep() {
        return typeStep;
    }

    public void setTypeStep(String typeStep) {
        this.typeStep = typeStep;
    }

    public String getConfigStep() {
        return configStep;
    }

    public void setConfigStep(String configStep) {
        this.configStep = configStep;
    }

    public String getAjaxStep() {
        return ajaxStep;
    }

    public void setAjaxStep(String ajaxStep) {
        this.ajaxStep = ajaxStep;
    }

    public String getResultStep() {
        return resultStep;
    }

    public void setResultStep(String resultStep) {
        this.resultStep = resultStep;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getGt() {
        return gt;
    }

    public void setGt(String gt) {
        this.gt = gt;
    }

    public String getChallenge() {
        return challenge;
    }

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
