/*
 * Filters repeated taps by comparing each call with the time of the last accepted tap, which is
 * held in one static field. Also checks whether a list is empty.
 */
package com.talsavan.didi.util;

import java.util.List;

public class ClickUtils {
    public static boolean isListEmpty(List list) {
        return (list == null || list.isEmpty());
    }

    public static long lastClickTime;

    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Example: an accepted tap at 1000 ms stores 1000; a tap at 1300 gives 300 and counts as
        // fast; a tap at 1600 gives 600 and is accepted. A clock moved backwards gives a negative
        // difference, which is accepted.
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

}
