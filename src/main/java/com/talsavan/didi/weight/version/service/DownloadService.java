/*
 * Bound service for the version update: onBind returns the same DownloadBinder instance to every
 * client. The service holds the system NotificationManager from onCreate until onDestroy, and
 * exposes a public static running flag that other classes can read without binding.
 */
package com.talsavan.didi.weight.version.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * 描述: 版本更新服务
 *
 */
public class DownloadService extends Service {

    private static final String TAG = "DownloadService";

    /** 当前下载状态 */
    public static boolean running = false;

    private DownloadBinder binder = new DownloadBinder();

    private NotificationManager notificationManager;
    private boolean started = false;

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        notificationManager = null;
        super.onDestroy();
    }

    public class DownloadBinder extends Binder {

    }
}
