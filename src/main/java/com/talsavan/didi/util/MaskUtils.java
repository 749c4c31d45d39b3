/*
 * Returns maskPhone unchanged unless it is empty and requestPhone is not. In that case it builds a
 * masked copy of requestPhone.
 */
package com.talsavan.didi.util;

import android.text.TextUtils;

public class MaskUtils {
    public static String maskPhone(String maskPhone, String requestPhone) {
        if (TextUtils.isEmpty(maskPhone) && !TextUtils.isEmpty(requestPhone)) {
            char[] phones = requestPhone.toCharArray();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < phones.length; i++) {
                // Characters at indexes 3 to 6 become stars, so "abcdefghij" gives "abc****hij". A
                // string of three characters or fewer comes back unchanged.
                if (i >= 3 && i < 7) {
                    sb.append("*");
                } else {
                    sb.append(phones[i]);
                }
            }

            return sb.toString();
        }
        return maskPhone;
    }

}
