package com.geetest.sdk.Bind;

/** Stand-in for the Geetest captcha SDK's challenge request: what the dialog loads its challenge with. */
public class ValidateRequest {
    public final String gt;
    public final String challenge;
    public final String dataToken;
    public final String status;
    public final String dataSeed;
    public final String statusText;
    public final int refreshTime;

    public ValidateRequest(String gt, String challenge, String dataToken, String status, String dataSeed,
                           String statusText, int refreshTime) {
        this.gt = gt;
        this.challenge = challenge;
        this.dataToken = dataToken;
        this.status = status;
        this.dataSeed = dataSeed;
        this.statusText = statusText;
        this.refreshTime = refreshTime;
    }
}
