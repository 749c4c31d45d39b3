package com.talsavan.data.accountstorage;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignUtils {

    /** The request sign: MD5 of the sign source (UTF-8), as 32 lowercase hex digits. */
    public static String sign(String source) {
        try {
            // MD5 always gives 16 bytes, which makes 32 hex digits.
            byte[] digest = MessageDigest.getInstance("MD5").digest(source.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking turns the byte into 0..255, and %02x pads it, so 10 becomes "0a" rather
                // than "a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
