package com.talsavan.didi.weight.imagepicker.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;

/**
 * Tints the status bar of a screen (Android 5.0 and up); resource 0 makes it transparent.
 */
public class SystemBarTintManager {
    private final Activity activity;

    public SystemBarTintManager(Activity activity) {
        this.activity = activity;
    }

    public void setStatusBarTintResource(int colorRes) {
        // Below API 21 the call does nothing. Resource 0 maps to transparent instead of being
        // looked up.
        if (Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().setStatusBarColor(colorRes == 0 ? Color.TRANSPARENT : ContextCompat.getColor(activity, colorRes));
        }
    }
}
