package com.geetest.sdk.Bind;

/** Stand-in for the Geetest captcha SDK's logo setting: whether the captcha server asked for its logo. */
public class LogoConfig {
    private static boolean logoVisible;

    public void setLogoVisible(boolean visible) {
        logoVisible = visible;
    }
}
