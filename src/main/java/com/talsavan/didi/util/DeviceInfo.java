/*
 * Reads device identity straight from android.os.Build: model, OS release, serial and brand.
 */
package com.talsavan.didi.util;

public class DeviceInfo {
    /**
     * 设备显示的model
     *
     * @return model名
     */
    public static String getModel() {
        String model = android.os.Build.MODEL;
        // Only the model is cleaned: null becomes an empty string and all whitespace is removed,
        // so " Pixel 4 XL " becomes "Pixel4XL".
        return model != null ? model.trim().replaceAll("\\s*", "") : "";
    }

    /**
     * 获取操作系统版本
     *
     * @return OS版本，如4.0.4
     */
    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * 设备的硬件序列号
     *
     * @return 硬件序列号
     */
    public static String getSerial() {
        return android.os.Build.SERIAL;
    }

    /**
     * 设备厂牌
     *
     * @return 厂牌名
     */
    public static String getBrand() {
        return android.os.Build.BRAND;
    }
}
