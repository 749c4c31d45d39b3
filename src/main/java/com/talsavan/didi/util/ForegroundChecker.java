/*
 * Decides whether this app's package is currently in the foreground, using one of two methods
 * chosen by API level.
 */
package com.talsavan.didi.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import java.util.List;

public class ForegroundChecker {
    public static boolean isAppInForeground(Context context) {
        boolean isAppRunningForeground = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and later, scans every running process. Any foreground-importance process
            // whose package list contains this app's package sets the result to true.
            List<ActivityManager.RunningAppProcessInfo> appProcess = am.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo process : appProcess) {
                if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String d : process.pkgList) {
                        if (d.equals(context.getPackageName())) {
                            isAppRunningForeground = true;
                        }
                    }
                }
            }
        } else {
            // Android 5.0以下 直接使用ActivityManager.getRunningTasks来获取
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            // Below API 21, getRunningTasks(1) returns only the most recent task. Its top activity
            // is compared with this app's package.
            ComponentName cn = tasks.get(0).topActivity;
            if (cn.getPackageName().equals(context.getPackageName())) {
                isAppRunningForeground = true;
            }
        }
        return isAppRunningForeground;
    }
}
