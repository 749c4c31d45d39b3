package com.geetest.sdk;

import java.nio.charset.Charset;

/**
 * Stand-in for the Geetest captcha SDK's byte encoder, used on AesEncryptor's output for the
 * captcha server: the bytes pass through as UTF-8 text.
 */
public class ByteEncoder {
    public static String encode(byte[] data) {
        return new String(data, Charset.forName("UTF-8"));
    }
}
