package com.talsavan.didi.weight.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 描述 设置状态栏颜色: colours the system status bar and lets the content reach under it.
 */
public class StatusBarColor {

    /**
     * Colours the status bar. A colour that is not opaque lets the content draw behind the bar.
     *
     * @param statusBarView a view standing in for the bar inside the layout (e.g. StatusBarView),
     *                      or null; it gets the bar's height and colour
     */
    public static void setStatusBarColor(Activity activity, int color, View statusBarView) {
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        if (Color.alpha(color) < 255) {
            View decor = window.getDecorView();
            // Keeps the light/dark icon flag set by StatusBarHelper.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        if (statusBarView != null) {
            statusBarView.getLayoutParams().height = StatusBarHelper.getStatusBarHeight(activity);
            statusBarView.setBackgroundColor(color);
            statusBarView.requestLayout();
        }
    }

    public static void setColor(Activity activity, int color, View statusBarView) {
        setStatusBarColor(activity, color, statusBarView);
    }

    /**
     * Makes the status bar see-through (black at the given alpha, 0..255) over the content and
     * moves needOffsetView down by the bar's height, so it is not covered.
     */
    public static void setTranslucentForView(Activity activity, int alpha, View needOffsetView) {
        setStatusBarColor(activity, Color.argb(alpha, 0, 0, 0), null);
        if (needOffsetView != null && needOffsetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            params.topMargin += StatusBarHelper.getStatusBarHeight(activity);
            needOffsetView.setLayoutParams(params);
        }
    }
}
