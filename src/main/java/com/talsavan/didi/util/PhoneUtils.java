package com.talsavan.didi.util;

import android.text.TextUtils;

public class PhoneUtils {

    // Mainland China mobile number: 11 digits starting with 13-19.
    public static boolean isPhoneNumber(String phone) {
        // The whole string must match, so a "+86" prefix, spaces or dashes fail.
        return !TextUtils.isEmpty(phone) && phone.matches("^1[3-9]\\d{9}$");
    }
}
