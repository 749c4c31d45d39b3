/*
 * Opens the system installer for a downloaded APK file. On Android 8.0 and above, if the app may
 * not yet request package installs, it first asks for that permission through AndPermission from
 * the top activity. Both the grant and the denial callbacks then call launchInstaller. The two
 * static helper fields are shared state: install creates them before a request, and
 * launchInstaller dismisses and clears them.
 */
package com.talsavan.didi.weight.version.apk;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;

import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.ActivityStack;
import com.talsavan.didi.weight.permission.PermissionSettingsHelper;
import com.talsavan.didi.weight.permission.RationaleDialogHelper;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.List;

/**
 * 描述: apk安装
 *
 */
public class ApkInstaller {

    /**
     * Set only just before a permission request and cleared by launchInstaller, so every use
     * checks it for null first.
     */
    private static PermissionSettingsHelper permissionHelper;
    private static RationaleDialogHelper progressTracker;

    /**
     * Returns true once the installer is launched or the asynchronous permission request is
     * started; the result says nothing about whether the user grants permission or installs.
     * Returns false when there is no top activity or an exception is thrown.
     */
    public static boolean install(final Context context, final File file) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //是否有此权限
                if (context.getPackageManager().canRequestPackageInstalls()) {
                    launchInstaller(context, file);
                } else {
                    ApkInstaller.progressTracker = new RationaleDialogHelper();
                    ApkInstaller.permissionHelper = new PermissionSettingsHelper(context);
                    // AndPermission needs an activity to request from; the helpers just created
                    // stay assigned until a later launchInstaller clears them.
                    if (ActivityStack.top() == null) {
                        return false;
                    }
                    // The request runs asynchronously, so install returns true before either
                    // callback fires, and exceptions inside the callbacks are not caught here.
                    AndPermission.with(ActivityStack.top())
                            //权限名称
                            .permission(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                            .rationale(ApkInstaller.progressTracker)
                            //权限成功
                            .onGranted(new Action<List<String>>() {@Override public void onAction(List<String> list) {
                                ToastUtils.showBottomToast("权限设置成功!");
                                launchInstaller(context, file);
                            }})
                            //权限失败
                            .onDenied(new Action<List<String>>() {
                                @SuppressWarnings("ConstantConditions")
                                @Override
                                public void onAction(@NonNull List<String> permissions) {
                                    ToastUtils.showBottomToast("权限设置失败!");
                                    launchInstaller(context, file);
                                    if (AndPermission.hasAlwaysDeniedPermission(ActivityStack.top(), permissions)) {
                                        if (ApkInstaller.permissionHelper != null) {
                                            ApkInstaller.permissionHelper.showDeniedDialog(permissions);
                                        }
                                    }
                                }
                            })
                    .start();
                }
            } else {
                //系统低于8.0
                launchInstaller(context, file);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Closes any rationale or settings dialog left from a permission request before handing the
     * file to the installer.
     */
    private static void launchInstaller(final Context context, final File file) {
        if (ApkInstaller.permissionHelper != null) {
            ApkInstaller.permissionHelper.dismissDialog();
            ApkInstaller.permissionHelper = null;
        }
        if (ApkInstaller.progressTracker != null) {
            ApkInstaller.progressTracker.dismissDialog();
            ApkInstaller.progressTracker = null;
        }

        Intent launch = new Intent(Intent.ACTION_VIEW);
        // Needed because context may not be an activity, and starting an activity from a
        // non-activity context requires a new task.
        launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From Android 7.0, passing a file URI to another app throws FileUriExposedException, so a
        // FileProvider content URI is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0安装
            Uri contentUri = FileProvider.getUriForFile(context
                    , context.getApplicationContext().getPackageName() + ".fileProvider", file);
            // Lets the installer app read the content URI without holding storage permission
            // itself.
            launch.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            launch.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            //7.0以下
            launch.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }

        // Starts the activity only if some activity resolves the intent, avoiding
        // ActivityNotFoundException; otherwise nothing happens.
        if (context.getPackageManager().queryIntentActivities(launch, 0).size() > 0) {
            context.startActivity(launch);
        }
    }

}
