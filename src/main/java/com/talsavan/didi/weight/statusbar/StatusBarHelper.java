package com.talsavan.didi.weight.statusbar;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 描述 设置状态栏模式
 */
public class StatusBarHelper {

    /**
     * Set Dark mode
     * Support Flyme, MIUI, Android 6.0+
     * @param activity Activity
     * @param isDarkMode True: dark icons, False: light icons (MIUI / Flyme)
     * @return 0: Unknown, 1:MIUI Setting 2: Flyme Setting 3:Android Setting
     */
    public static int setStatusBarMode(Activity activity, boolean isDarkMode) {
        // The result code names the first mechanism that took effect: 1 for MIUI, 2 for Flyme, 3
        // for the stock flag, and 0 when nothing applied or the API level is below 19. They are
        // tried in that order and stop at the first success.
        int result = 0;
        if (Build.VERSION.SDK_INT >= 19) {
            if (setMiuiStatusBarDarkMode(activity.getWindow(), isDarkMode)) {
                result = 1;
            } else if (setMeizuStatusBarDarkIcon(activity.getWindow(), isDarkMode)) {
                result = 2;
            } else if (Build.VERSION.SDK_INT >= 23) {
                // setSystemUiVisibility replaces the whole flag set, so any visibility flags set
                // earlier on the decor view are cleared.
                int uiFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                activity.getWindow().getDecorView().setSystemUiVisibility(uiFlags);
                result = 3;
            }
        }
        return result;
    }


    /**
     *
     * Set Light mode
     *
     * @param activity Activity
     * @param isLightMode True: light, False: dark (MIUI / Flyme)
     * @return 0: Unknown, 1:MIUI Setting 2: Flyme Setting 3:Android Setting
     */
    public static int setStatusBarLightMode(Activity activity, boolean isLightMode) {
        // This uses the same codes and the same fallback order as setStatusBarMode.
        int result = 0;
        if (Build.VERSION.SDK_INT >= 19) {
            if (setMiuiStatusBarDarkMode(activity.getWindow(), isLightMode)) {
                result = 1;
            } else if (setMeizuStatusBarDarkIcon(activity.getWindow(), isLightMode)) {
                result = 2;
            } else if (Build.VERSION.SDK_INT >= 23) {
                // Only the light-status-bar flag is passed. Because the whole set is replaced,
                // this clears SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN where setStatusBarMode keeps it.
                int uiFlags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                activity.getWindow().getDecorView().setSystemUiVisibility(uiFlags);
                result = 3;
            }
        }
        return result;
    }

    /**
     * Set Meizu Status Bar Flag
     *
     * @param window  target window
     * @param isLightMode           true: light, false: dark
     * @return true if the flag was applied
     */
    public static boolean setMeizuStatusBarDarkIcon(Window window, boolean isLightMode) {
        boolean isSuccess = false;
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            try {
                // These fields exist only on Flyme builds. Elsewhere the lookup throws, the method
                // returns false, and the caller falls through to the next mechanism.
                Field darkIcons = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkIcons.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The bit is read with a null target because it is a static constant.
                int bit = darkIcons.getInt(null);
                int value = meizuFlags.getInt(layoutParams);
                // Only the icon bit is set or cleared, and every other bit in meizuFlags is kept.
                if (isLightMode) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(layoutParams, value);
                // The modified params must be written back, or the window never sees the change.
                window.setAttributes(layoutParams);
                isSuccess = true;
            } catch (Exception e) {
            }
        }
        return isSuccess;
    }

    /**
     * Set MIUI Status Bar Flag
     *
     * @param window  target window
     * @param isLightMode           true: light, false: dark
     * @return true if the flag was applied
     */
    public static boolean setMiuiStatusBarDarkMode(Window window, boolean isLightMode) {
        boolean isSuccess = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                // This class is present only on MIUI. Elsewhere the lookup throws and the method
                // returns false.
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method method = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (isLightMode) {
                    // setExtraFlags takes a value and a mask. The mask picks the dark-mode bit,
                    // and the value either sets it or, when it is 0, clears it.
                    method.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    method.invoke(window, 0, darkModeFlag);
                }
                isSuccess = true;
            } catch (Exception e) {
            }
        }
        return isSuccess;
    }

    /**
     * 获取系统状态栏高度
     */
    public static  int getStatusBarHeight(Context context){
        //获取status_bar_height资源的ID
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return context.getResources().getDimensionPixelSize(resourceId);
    }

}
