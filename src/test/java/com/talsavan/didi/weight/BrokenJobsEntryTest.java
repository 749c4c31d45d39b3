package com.talsavan.didi.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.talsavan.didi.App;
import com.talsavan.didi.Device;
import com.talsavan.didi.R;
import com.talsavan.didi.view.MainActivity;
import com.talsavan.didi.weight.push.DbHelper;
import com.talsavan.didi.weight.version.UpdateDialogFragment2;
import com.talsavan.domian.bean.GetVersionUpdateBean;
import com.tencent.android.tpush.XGPushBaseReceiver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** Entry jobs that broke when run from the app's start: a push message and an update download. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.DeviceGeocoder.class)
public class BrokenJobsEntryTest {
    @Rule
    public final App app = new App();

    @Test
    public void shownPushNotificationIsStored() {
        Application context = RuntimeEnvironment.getApplication();
        // The package is set so only this app's receivers get the broadcast. "show" is the
        // feedback type for a notification that was shown.
        context.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(context.getPackageName())
                .putExtra("type", "show").putExtra("msgId", 41L).putExtra("title", "拼团成功").putExtra("content", "您的团已成团"));
        // Gives the receiver's work time to write the row before the database is read.
        App.idle(5);
        try (Cursor stored = new DbHelper(context).getReadableDatabase()
                .query("notification", new String[]{"title"}, "msg_id = 41", null, null, null, null)) {
            assertTrue(stored.moveToFirst());
            assertEquals("拼团成功", stored.getString(0));
        }
    }

    /**
     * The host's part when a service is bound: a service the manifest declares is created and its
     * binder handed over (Robolectric hands a null binder to any bind).
     */
    private static void hostBinds(Class<? extends Service> type) {
        Application context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, type);
        // With no manifest entry, nothing is registered and binds keep Robolectric's null binder.
        if (context.getPackageManager().resolveService(intent, 0) == null) return;
        IBinder binder = Robolectric.buildService(type, intent).create().get().onBind(intent);
        shadowOf(context).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(), binder);
    }

    @Test
    public void updateDownloadStartsFromTheUpdateDialog() {
        // Registered before the main screen starts, so FileDownloader's bind already finds the
        // service's binder.
        hostBinds(FileDownloadService.SeparateProcessService.class);
        MainActivity main = app.mainScreen();
        GetVersionUpdateBean update = new GetVersionUpdateBean();
        update.data = new GetVersionUpdateBean.DataBean();
        update.data.updateContent = "修复已知问题";
        update.data.version = "2.0.7.0";
        update.data.urlLink = "http://app.example/download/didi.apk";
        main.showVersionUpdate(update);
        App.idle(5);
        // Storage is allowed, as the user allows it when asked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View dialog = ((UpdateDialogFragment2) main.getSupportFragmentManager().findFragmentByTag("update")).getView();
        dialog.findViewById(R.id.btn_ok).performClick();
        // FileDownloader hands its messages to the main thread a few milliseconds apart.
        App.waitFor("the download", () -> {
            // Each check advances the main looper 10 ms until the progress bar npb is shown.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return dialog.findViewById(R.id.npb).getVisibility() == View.VISIBLE;
        });
    }
}
