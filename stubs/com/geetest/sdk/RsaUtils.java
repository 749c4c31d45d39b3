package com.geetest.sdk;

import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;

/**
 * Stand-in for the Geetest captcha SDK's RSA helper. It only wraps the session key for the captcha
 * server's get.php, which the stand-in flow never reaches: no key, and the text passes through.
 */
public class RsaUtils {
    public static final String PUBLIC_KEY = "";

    public static PublicKey loadPublicKey(String key) {
        return null;
    }

    public static String encrypt(String text, RSAPublicKey key) {
        return text;
    }
}
