package com.talsavan.data.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Yuan amounts (and scores) as plain text with two decimals, e.g. 19.9 -> "19.90"; cents for requests.
 */
public class PriceFormatter {

    public static String format(double value) {
        // valueOf works from the double's shortest decimal form, so 2.675 rounds to "2.68" instead
        // of the 2.67 that new BigDecimal(2.675) would give.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String format(String value) {
        // Text that is not a number throws NumberFormatException.
        return format(Double.parseDouble(value));
    }

    public static int toCents(double yuan) {
        // The value is rounded rather than truncated: 19.99 * 100 is 1998.9999999999998, which
        // becomes 1999.
        return (int) Math.round(yuan * 100);
    }
}
