package com.geetest.sdk;

import java.nio.charset.Charset;

/**
 * Stand-in for the Geetest captcha SDK's AES helper. It only wraps request data for the captcha
 * server, which the stand-in flow never reaches: the text passes through as its UTF-8 bytes.
 */
public class AesEncryptor {
    public static byte[] encrypt(String text, String key) {
        return text.getBytes(Charset.forName("UTF-8"));
    }
}
