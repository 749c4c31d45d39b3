/*
 * Holds an app key string and a debug flag as mutable public statics.
 */
package com.talsavan.data.config;

public class AppKeys {
    public static String appKey = "YOUR_APP_KEY";
    public static boolean isDebug = false;
}
