/*
 * Writes info-level Logcat messages only while the static enabled flag, initially false, is true.
 */
package com.geetest.sdk.Bind;

import android.util.Log;

public class DebugLog {
    public static boolean enabled = false;

    public static void logInfo(String TAG, String msg){
        if (enabled){
            Log.i(TAG, msg);
        }
    }
}
