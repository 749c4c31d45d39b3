/*
 * Shows an update dialog built from its arguments (version, updateContent, isForce, urlLink), asks
 * for storage permission when the update button is tapped, then downloads from urlLink with
 * FileDownloader into downloadPath. Setup follows the fragment lifecycle: onCreate sets the style,
 * onCreateView inflates the layout, onViewCreated binds the views, onActivityCreated wires
 * listeners and text using those views and the arguments, and onStart sizes the window. The inner
 * UpdateDownloadListener ties download events to the progress bar and to notificationHelper.
 * DownloadNotification draws each state into notification 101 through the fragment's
 * notificationManager, and on completion the file path goes to SessionManager and ApkInstaller.
 */
package com.talsavan.didi.weight.version;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.notification.BaseNotificationItem;
import com.liulishuo.filedownloader.notification.FileDownloadNotificationHelper;
import com.liulishuo.filedownloader.notification.FileDownloadNotificationListener;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.talsavan.didi.util.AppContext;
import com.talsavan.didi.R;
import com.talsavan.didi.util.ListUtils;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.SpHelper;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.widget.dialog.AlertDialogBuilder;
import com.talsavan.didi.weight.permission.PermissionSettingsHelper;
import com.talsavan.didi.weight.permission.RationaleDialogHelper;
import com.talsavan.didi.weight.version.apk.ApkInstaller;
import com.talsavan.didi.weight.version.view.NumberProgressBar;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.SettingService;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import timber.log.Timber;

public class UpdateDialogFragment2 extends DialogFragment {
    private TextView titleView;
    private LinearLayout messageContainer;
    private Button okButton;
    private NumberProgressBar progressBar;
    private ImageView closeButton;

    private NotificationManager notificationManager;

    private RationaleDialogHelper  permissionRationale;
    private PermissionSettingsHelper permissionDialogHelper;

    /**
     * Computed once per fragment instance and passed to setPath for every download started here.
     */
    private String downloadPath = FileDownloadUtils.getDefaultSaveRootPath() + File.separator + "yeyouttuan";
    private AlertDialogBuilder messageDialog;

    /**
     * Shared with every UpdateDownloadListener, whose constructor reads it through the weak
     * reference to this fragment.
     */
    private final FileDownloadNotificationHelper<DownloadNotification> notificationHelper
            = new FileDownloadNotificationHelper<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.UpdateAppDialog);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Only the height is changed, to 80% of the screen height; a 2000 px tall screen gives
        // 1600 px. The width and other window attributes are left as the theme set them.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        layoutParams.height = (int) (displayMetrics.heightPixels * 0.8f);
        window.setAttributes(layoutParams);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before initDialog, which dereferences closeButton, titleView, messageContainer
        // and okButton.
        initViews(view);
    }


    private void initViews(View view){
        titleView = view.findViewById(R.id.tv_title);
        okButton = view.findViewById(R.id.btn_ok);
        progressBar = view.findViewById(R.id.npb);
        closeButton = view.findViewById(R.id.iv_close);
        messageContainer = view.findViewById(R.id.ll_updata_msgs);

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated comes after onViewCreated, so the views bound in initViews are ready
        // here.
        initDialog();
    }

    private void initDialog() {
        // Created once and reused later by the download error callback and by
        // DownloadNotification.show.
        if ( notificationManager == null) {
            notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        getDialog().setCanceledOnTouchOutside(false);
        // getInt returns 0 when the key is absent. With 0 the back key is left to the dialog's
        // default handling; with 1 the key is consumed and the home screen is opened instead, so
        // the dialog stays up; 2 hides the close button below.
        final int isForce = getArguments().getInt("isForce");
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (isForce == 0) {
                        return false;
                    } else if (isForce == 1) {
                        startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
                        return true;
                    } else {
                        return false;
                    }

                } else {
                    return false;
                }
            }
        });

        String updateContent = getArguments().getString("updateContent");
        String version = getArguments().getString("version");
        if(isForce == 2) {
            closeButton.setVisibility(View.GONE);
        }else {
            closeButton.setVisibility(View.VISIBLE);
        }

        titleView.setText("最新版本 v " + version + "\n" + "更新内容:");
        // Each line of updateContent becomes one row, in order; "a\nb" gives two rows, and
        // String.split drops trailing empty strings, so "a\n" gives one.
        String[] msgs = updateContent.split("\n");
        for (int i = 0 ; i < msgs.length; i++){
            // The inflated layout's root must be a TextView for this cast; with a null parent,
            // layout params declared on that root are not applied.
            TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_update_msg_layout,null);
            tv.setText(msgs[i]);
            messageContainer.addView(tv);
        }

        this.okButton.setText("立即更新");
        RxUtils.setClickThrottle(closeButton, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                // Closing writes false under KEY_IS_ALWAYS_SHOW_VERSION_DIALOG before dismissing;
                // the update button has no such write.
                SpHelper.getBbccaaPrefs(getContext()).putBoolean2("KEY_IS_ALWAYS_SHOW_VERSION_DIALOG",false);
                UpdateDialogFragment2.this.dismiss();
            }
        });
       RxUtils.setClickThrottle(okButton, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The download is started only from the permission grant callback, never directly
                // from this click.
                requestStoragePermission();
            }
        });
    }

    private void requestStoragePermission(){
        // Both helpers are created lazily and kept in fields so onDestroy can dismiss any dialog
        // they still show.
        if (permissionRationale == null) {
            permissionRationale = new RationaleDialogHelper();
        }
        if (permissionDialogHelper == null) {
            permissionDialogHelper = new PermissionSettingsHelper(getContext());
        }
        AndPermission.with(this)
                .permission(Permission.Group.STORAGE)
                .rationale(permissionRationale)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Timber.tag("version");
                        Timber.d("读取和写内存权限开启成功~", new Object[0]);
                        startDownload();
                        // Hiding the button after starting keeps a second tap from starting
                        // another download.
                        okButton.setVisibility(View.GONE);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        Timber.tag("version");
                        Timber.d("读取和写内存权限开启失败~", new Object[0]);
                        // The settings dialog appears only for permanently denied permissions;
                        // after an ordinary denial the user can tap again and be asked again.
                        if (AndPermission.hasAlwaysDeniedPermission(UpdateDialogFragment2.this, permissions)) {
                            showPermissionDeniedDialog(permissions);
                        }
                    }
                })
                .start();
    }

    public void showPermissionDeniedDialog(List<String> permissions) {
        // Returns without showing anything when the list is empty or null, when no readable names
        // come back, or when the message is empty.
        if (ListUtils.isListEmptyOrNull(permissions)) {
            return;
        }
        List<String> permissionNames = Permission.transformText(getContext(), permissions);
        if (ListUtils.isListEmptyOrNull(permissionNames)) {
            return;
        }
        String message = getContext().getString(R.string.message_permission_always_failed,
                TextUtils.join("\n", permissionNames));

        final SettingService setting = AndPermission.permissionSetting(getContext());
        if (TextUtils.isEmpty(message)) {
            return;
        }

        // Built once and reused; the isShowing check keeps a second copy from stacking over a
        // visible one.
        if (messageDialog == null) {
            messageDialog = new AlertDialogBuilder(getContext()).build();
        }
        if (messageDialog.isShowing()) {
            return;
        }

        messageDialog.setTitle(getString(R.string.title_dialog))
                .setMessage(message)
                .setPositiveButton("去设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both buttons hand the choice back to AndPermission's SettingService:
                        // execute opens the settings screen, cancel gives up.
                        setting.execute();
                    }
                })
                .setNegativeButton("残忍拒绝", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setting.cancel();
                    }
                })
                .show();
    }

    private void startDownload() {
        ToastUtils.showBottomToast("正在下载夜游团..");
        String url = getArguments().getString("urlLink");
            // The listener holds the fragment only through a WeakReference; its constructor reads
            // notificationHelper through it right away, which works because this fragment is alive
            // here.
            UpdateDownloadListener downloadListener = new UpdateDownloadListener(new WeakReference<>(UpdateDialogFragment2.this));
            FileDownloader.getImpl().create(url).setPath(downloadPath).setListener(downloadListener).start();

    }

    /**
     * The id must match the channel id given to NotificationCompat.Builder in
     * DownloadNotification; a null sound keeps progress updates silent.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public  NotificationChannel createDownloadChannel() {
        NotificationChannel importance = new NotificationChannel("yeyoutuan_download", "下载小信", NotificationManager.IMPORTANCE_DEFAULT);
        importance.setSound(null, null);
        importance.setShowBadge(true);
        return importance;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // FragmentManager.isDestroyed exists only from API 17, hence the version check; any
        // exception thrown by showing, such as one after state was saved, is printed and swallowed
        // rather than crashing the caller.
        if (Build.VERSION.SDK_INT > 16) {
            if (manager.isDestroyed()) {
                return;
            }
        }
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        super.onDestroyView();
        // Each dialog is dismissed so it does not outlive the fragment, and each field is nulled
        // so the lazy checks would build a fresh one.
        if(permissionRationale != null){
            permissionRationale.dismissDialog();
            permissionRationale = null;
        }
        if(permissionDialogHelper != null){
            permissionDialogHelper.dismissDialog();
            permissionDialogHelper = null;
        }
        if(messageDialog != null){
            messageDialog.dismiss();
            messageDialog = null;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.lib_update_app_dialog, container);
    }

    /**
     * Extends the library listener, which drives notification items through notificationHelper,
     * and adds updates to this dialog's progress bar plus the completion and error handling.
     */
    private class UpdateDownloadListener extends FileDownloadNotificationListener {
        private WeakReference<UpdateDialogFragment2> activityRef;

        public UpdateDownloadListener(WeakReference<UpdateDialogFragment2> activityWeakReference) {
            super(activityWeakReference.get().notificationHelper);
            this.activityRef = activityWeakReference;
        }

        // 这里重写的是获取通知数据的方法
        @Override
        protected BaseNotificationItem create(BaseDownloadTask task) {
            // Called by the library for each task id to supply its notification item.
            return new DownloadNotification(task.getId(), "下载夜游团", "夜游团");
        }

        @Override
        public void addNotificationItem(BaseDownloadTask task) {
            super.addNotificationItem(task);
            Timber.tag("version");
            Timber.d("addNotificationItem" + task, new Object[0]);
        }

        @Override
        public void destroyNotification(BaseDownloadTask task) {
            super.destroyNotification(task);
            Timber.tag("version");
            Timber.d("addNotificationItem" + task, new Object[0]);
        }

        @Override
        protected boolean interceptCancel(BaseDownloadTask task, BaseNotificationItem notificationItem) {
            Timber.tag("version");
            Timber.d("interceptCancel" + task, new Object[0]);
            // Returning true tells the library not to cancel this task's notification when the
            // task ends.
            return true;
        }

        @Override
        protected boolean disableNotification(BaseDownloadTask task) {
            Timber.tag("version");
            Timber.d("disableNotification" + task, new Object[0]);
            return super.disableNotification(task);
        }

        // 任务被加入到队列中
        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.pending(task, soFarBytes, totalBytes);
            Timber.tag("version");
            Timber.d("pending" + task, new Object[0]);
            // The policy flag is false from pending until completed sets it back to true, so it
            // stays false while a download is in flight or after it fails.
            SessionManager.getInstance().setPolicyAccepted(false);
            // isRemoving guards the view update so the progress bar is not touched while the
            // fragment is being removed.
            if(!isRemoving()){
                progressBar.setVisibility(View.VISIBLE);
            }

        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.progress(task, soFarBytes, totalBytes);
            if(!isRemoving()){
                // 实时更新进度条
                progressBar.setProgress(soFarBytes);
                // Progress and max are both byte counts, so 5,242,880 of 20,971,520 bytes fills a
                // quarter of the bar.
                progressBar.setMax(totalBytes);
            }
            Timber.tag("version");
            Timber.d("progress" + totalBytes, new Object[0]);
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            super.error(task, e);
            ToastUtils.showBottomToast("夜游团最新版本下载失败!");
            // 取消下载通知
            if(notificationManager!= null ){
                // 101 is the id DownloadNotification.show posts under, so this removes that
                // notification.
                notificationManager.cancel(101);
            }

            // dismissAllowingStateLoss works even after the host's state was saved, since download
            // callbacks can arrive while the app is in the background.
            UpdateDialogFragment2.this.dismissAllowingStateLoss();
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            super.completed(task);
            Timber.tag("version");
            Timber.d("completed" + task, new Object[0]);
            // The downloaded file's path is stored through setPushToken before the install starts.
            SessionManager.getInstance().setPushToken(task.getTargetFilePath());
            SessionManager.getInstance().setPolicyAccepted(true);
            ToastUtils.showBottomToast("夜游团已下载完成..");
            Context context = activityRef.get().getContext();
            // Falls back to the application context when the fragment no longer has one.
            ApkInstaller.install(context != null ? context : AppContext.getInstance().getContext(), new File(task.getTargetFilePath()));
            if (!isRemoving()) {
                UpdateDialogFragment2.this.dismissAllowingStateLoss();
            }

        }
    }

    /**
     * One builder and one PendingIntent are made per item in the constructor and reused on every
     * show call.
     */
    public class DownloadNotification extends BaseNotificationItem {
        PendingIntent contentIntent;
        NotificationCompat.Builder notificationBuilder;

        private DownloadNotification(int id, String title, String desc) {
            super(id, title, desc);

            Intent mIntent = new Intent("com.talsavan.didi.view.widget.down.DownLoadListenerReceiver");
            // setAction replaces the action string given to the Intent constructor, so only this
            // second action is broadcast; FLAG_UPDATE_CURRENT with request code 0 reuses the same
            // PendingIntent for every item.
            mIntent.setAction("android.intent.action.YEYOUTUAN_DOWN_BROADCAST");
            contentIntent = PendingIntent.getBroadcast(AppContext.getInstance().getContext(), 0, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // Uses the same channel id as createDownloadChannel.
            notificationBuilder = new NotificationCompat.Builder(FileDownloadHelper.getAppContext(), "yeyoutuan_download");
            notificationBuilder.setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                    .setOngoing(true)
                    .setPriority(NotificationCompat.PRIORITY_MIN)
                    .setContentTitle(getTitle())
                    .setContentText(desc)
                    .setContentIntent(contentIntent)
                    .setSmallIcon(R.mipmap.ic_launcher);

        }

        @Override
        public void show(boolean isUpdate, int notificationType, boolean isSilent) {
            String desc = getDesc();
            // 按下载状态追加描述
            switch (notificationType) {
                case -4:
                    desc += " 下载出现错误";
                    break;
                case 1:
                    desc += "等待下载";
                    break;
                case 6:
                    desc += "开始下载";
                    break;
                case 5:
                    desc += "下载失败，正在重试";
                    break;
                case -2:
                    desc += " 暂停下载";
                    break;
                case -1:
                    desc += " 下载错误";
                    break;
                case -3:
                    desc += "下载完成,点击安装";
                    break;
                case 3:
                    desc += "正在下载";
                    break;
            }
            notificationBuilder.setContentTitle(getTitle()).setContentText(desc);
            if(isUpdate) notificationBuilder.setTicker(desc);
            // The third argument marks the bar indeterminate, so a non-silent show draws an
            // indeterminate bar whatever the byte counts are.
            notificationBuilder.setProgress(getTotal(), getSofar(), !isSilent);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel again with the same id adds no duplicate channel, so running
                // this on every show is harmless.
                notificationManager.createNotificationChannel(createDownloadChannel());
            }
            // Every item and every state posts under id 101, so each call replaces the single
            // download notification.
            notificationManager.notify(101, notificationBuilder.build());
        }
    }
}
