/*
 * Holds the app's startup and memory handling and is run by Tinker through the DidiApplication
 * shell. onBaseContextAttached installs MultiDex and then Tinker support. onCreate then sets up
 * logging, networking, push, downloads and thread debugging, then Bugly, then LeakCanary, in that
 * order. A LinkageError from Bugly or Tinker is caught and logged, so startup goes on without
 * them. The static RefWatcher is the only state kept across instances, and onTrimMemory and
 * onLowMemory release Glide's and EasyHttp's caches.
 */
package com.talsavan.didi;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.StrictMode;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.support.multidex.MultiDex;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.talsavan.didi.util.AppContext;
import com.talsavan.data.config.AppKeys;
import com.talsavan.didi.network.HttpConfigurator;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.weight.log.LogPrinter;
import com.talsavan.didi.weight.glide.GlideApp;
import com.talsavan.didi.weight.push.PushManager;
import com.talsavan.domian.bean.UserHomePageDetailBean;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.interfaces.BetaPatchListener;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;
import com.tencent.tinker.loader.app.DefaultApplicationLike;
import com.zhouyou.http.EasyHttp;

import java.util.Locale;

import cn.dreamtobe.threaddebugger.ThreadDebugger;
import cn.dreamtobe.threaddebugger.ThreadDebuggers;
import timber.log.Timber;

/**
 * Tinker 的 ApplicationLike 代理类，应用的初始化逻辑放在这里
 */

public class DidiApplicationLike extends DefaultApplicationLike {

    public static final String TAG = "DidiApplicationLike";

    /**
     * Set once per process by setLeakDetection and read through getRefWatcher; it stays null in
     * the analyzer process and before onCreate.
     */
    private static RefWatcher mRefWatcher;


    public DidiApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        //初始化日志、网络、下载等配置
        initializeUtilsConfig();

        /**
         * 初始化bugly
         */
        try {
            setBugly();
        } catch (LinkageError e) {
            // Bugly's classes carry no stack maps, so a plain JVM (Robolectric) may refuse to load
            // them; the app then starts without crash reports and upgrades.
            Timber.w(e, "Bugly not loaded");
        }

        // Runs after the Bugly block, so leak detection is installed even when Bugly failed to
        // link.
        setLeakDetection();
    }

    /**
     * @Description: 初始化utils
     */
    private void initializeUtilsConfig() {

        // Debug builds log to logcat through DebugTree and release builds send logs to LogPrinter;
        // planting first means the setup below can already log.
        if (AppKeys.isDebug) {
            //调试模式
            Timber.plant(new Timber.DebugTree());
        } else {
            Timber.plant(new LogPrinter());
        }

        //网络请求初始化
        HttpConfigurator.init(getApplication());
        // AppContext receives the Application before SessionManager is read below.
        AppContext.getInstance().init(getApplication());

        // With no saved session user, no push alias is bound at startup.
        UserHomePageDetailBean bean = SessionManager.getInstance().getUserInfo();
        if (bean != null) {
            PushManager.getInstance().bindAlias(String.valueOf(bean.data.userId));
        }

        //配置下载连接的超时时间
        FileDownloader.setupOnApplicationOnCreate(getApplication())
                .connectionCreator(new FileDownloadUrlConnection.Creator(new FileDownloadUrlConnection.Configuration()
                        .connectTimeout(15_000)
                        .readTimeout(15_000)))
                .commit();

        // Registers the given thread name keys with ThreadDebugger, with FileDownloader's pool
        // threads under short labels. 2 * 1_000 gives an interval of 2000 ms, and the empty
        // callback adds no handling of its own.
        ThreadDebugger.install(ThreadDebuggers.create()
                        .add("OkHttp")
                        .add("okio")
                        .add("Binder")
                        .add(FileDownloadUtils.getThreadPoolName("Network"), "Network")
                        .add(FileDownloadUtils.getThreadPoolName("Flow"), "FlowSingle")
                        .add(FileDownloadUtils.getThreadPoolName("EventPool"), "Event")
                        .add(FileDownloadUtils.getThreadPoolName("LauncherTask"), "LauncherTask")
                        .add(FileDownloadUtils.getThreadPoolName("ConnectionBlock"), "Connection")
                        .add(FileDownloadUtils.getThreadPoolName("RemitHandoverToDB"), "RemitHandoverToDB")
                        .add(FileDownloadUtils.getThreadPoolName("BlockCompleted"), "BlockCompleted")
                , 2 * 1_000, new ThreadDebugger.ThreadChangedCallback() {
                });

    }

    /**
     * @Description: 腾讯bugly 的注册
     */
    private void setBugly() {
        // These Beta fields and the listeners below are assigned before Bugly.init at the end of
        // the method, so they are in place when Bugly starts.
        Beta.enableHotfix = true;
        // 设置自动下载补丁
        Beta.canAutoDownloadPatch = true;
        // 设置自动合成补丁
        Beta.canAutoPatch = true;
        //设置是否提示用户重启
        Beta.canNotifyUserRestart = true;

        /**
         * 补丁更新回调
         */
        Beta.betaPatchListener = new BetaPatchListener() {

            // Each patch callback only logs under the CrashReport tag; none changes how patches
            // are handled.
            @Override
            public void onPatchReceived(String patchFileUrl) {
                Timber.tag("CrashReport");
                Timber.d("onPatchReceived: 补丁下载地址" + patchFileUrl, new Object[0]);
            }

            @Override
            public void onDownloadReceived(long savedLength, long totalLength) {

                Timber.tag("CrashReport");
                // Percentage for the log: 512 of 2048 bytes gives 512 * 100 / 2048 = 25. A
                // totalLength of 0 gives 0 instead of dividing by zero. Multiplying as long before
                // the cast keeps large byte counts from overflowing int.
                int count = (int) (totalLength == 0 ? 0 : savedLength * 100 / totalLength);
                Timber.d("onDownloadReceived: 补丁下载地址" + String.format(Locale.getDefault(),
                        "%s %d%%", Beta.strNotificationDownloading, count), new Object[0]);
            }

            @Override
            public void onDownloadSuccess(String msg) {
                Timber.tag("CrashReport");
                Timber.d("onDownloadSuccess: 补丁下载成功", new Object[0]);
            }

            @Override
            public void onDownloadFailure(String msg) {
                Timber.tag("CrashReport");
                Timber.d("onDownloadFailure: 补丁下载失败", new Object[0]);
            }

            @Override
            public void onApplySuccess(String msg) {
                Timber.tag("CrashReport");
                Timber.d("onApplySuccess: 补丁应用成功", new Object[0]);
            }

            @Override
            public void onApplyFailure(String msg) {
                Timber.tag("CrashReport");
                Timber.d("onApplyFailure: 补丁应用失败", new Object[0]);
            }

            @Override
            public void onPatchRollback() {
                Timber.tag("CrashReport");
                Timber.d("onPatchRollback: 补丁应用失败", new Object[0]);
            }
        };

        /**
         * bugly全量升级状态回调
         */
        Beta.upgradeStateListener = new UpgradeStateListener() {
            // As with the patch listener, these upgrade callbacks only log the state and whether
            // the check was manual.
            @Override
            public void onUpgradeSuccess(boolean isManual) {

                Timber.tag("CrashReport");
                Timber.d("onUpgradeSuccess: 全量升级状态回调" + isManual, new Object[0]);
            }

            @Override
            public void onUpgradeFailed(boolean isManual) {
                Timber.tag("CrashReport");
                Timber.d("onUpgradeFailed: 全量升级状态回调" + isManual, new Object[0]);
            }

            @Override
            public void onUpgradeNoVersion(boolean isManual) {
                Timber.tag("CrashReport");
                Timber.d("onUpgradeNoVersion: 全量升级状态回调" + isManual, new Object[0]);
            }

            @Override
            public void onUpgrading(boolean isManual) {
                Timber.tag("CrashReport");
                Timber.d("onUpgrading: 全量升级状态回调" + isManual, new Object[0]);
            }

            @Override
            public void onDownloadCompleted(boolean isManual) {
                Timber.tag("CrashReport");
                Timber.d("onDownloadCompleted: 全量升级状态回调" + isManual, new Object[0]);
            }
        };


        // 登录用户信息上报给 bugly
        UserHomePageDetailBean bean = SessionManager.getInstance().getUserInfo();
        if (bean != null) {
            // The device counts as a development device only when the saved telephone equals this
            // fixed number; the telephone and user id then label crash reports.
            Bugly.setIsDevelopmentDevice(getApplication(), "13800000000".equals(bean.data.telephone));
            Bugly.setUserId(getApplication(), bean.data.telephone);
            Bugly.setUserTag(getApplication(), bean.data.userId);
        }

        // Initialized after the user info is set, with debug mode following AppKeys.isDebug.
        Bugly.init(getApplication(), AppKeys.appKey, AppKeys.isDebug);
    }

    /**
     * 获取内存泄露监视器
     */
    public static RefWatcher getRefWatcher() {
        // Returns null until setLeakDetection has installed LeakCanary, and returns null in the
        // analyzer process.
        return mRefWatcher;
    }

    /**
     * @Description: 内存泄露检测
     */
    private void setLeakDetection() {
        // LeakCanary's heap analysis runs in its own process, which also creates this Application;
        // returning there keeps that process from installing a watcher.
        if (LeakCanary.isInAnalyzerProcess((Context) getApplication())) {
            return;
        }
        // LeakCanary installs once per process; an Application created again in the same process
        // (as tests do) keeps the first watcher.
        if (mRefWatcher == null) {
            mRefWatcher = LeakCanary.install(getApplication());
        }

    }

    /**
     * 调试模式下开启 StrictMode，检查主线程的耗时操作和资源泄露
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setStricMode() {

        // Both policies are set only in debug builds; release builds keep StrictMode's defaults.
        if (AppKeys.isDebug) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                    .detectDiskReads()   // 磁盘读取操作
                    .detectDiskWrites()  // 磁盘写入操作
                    .detectNetwork()   // 网络操作
                    .detectResourceMismatches()
                    .detectCustomSlowCalls()
                    .penaltyDialog()   // 使用Dialog弹出来报告
                    .build());

            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                    .detectLeakedSqlLiteObjects()   // 数据库相关操作
                    .detectLeakedClosableObjects()
                    .detectLeakedRegistrationObjects()
                    .detectActivityLeaks()
                    .penaltyLog()   // 打印logcat
                    .build());

        }

    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // TRIM_MEMORY_UI_HIDDEN comes when the app's UI leaves the screen; the whole Glide memory
        // cache and EasyHttp's cache are then dropped.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            GlideApp.get(getApplication()).clearMemory();
            EasyHttp.clearCache();
        }

        // Every level, UI_HIDDEN included, is also passed to Glide so it trims its caches by its
        // own rules.
        GlideApp.get(getApplication()).onTrimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Low memory clears Glide's memory cache but, unlike UI_HIDDEN, leaves EasyHttp's cache.
        GlideApp.get(getApplication()).clearMemory();
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // MultiDex is installed right after the base context is attached and before Tinker, so
        // classes in secondary dex files can load from here on.
        MultiDex.install(base);
        // 安装 tinker
        try {
            Beta.installTinker(this);
        } catch (LinkageError e) {
            // As in onCreate; Bugly's Tinker support also needs Tinker's own library, which the
            // stand-in shell does not have, so no patch is installed.
            Log.w(TAG, "Bugly/Tinker not loaded", e);
        }
    }
}
