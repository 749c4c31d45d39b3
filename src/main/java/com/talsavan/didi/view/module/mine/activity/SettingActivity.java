/*
 * Runs the settings screen: it shows the disk cache size and sets throttled click handlers for
 * logout, password reset, cache clearing, feedback, the privacy text and an about page. Logout
 * goes through a confirm dialog that unbinds the push user, clears the session and posts a logout
 * event. It then shows a loading dialog for a fixed delay before opening login and finishing. Both
 * dialogs are created on first use, kept in fields and dismissed in onDestroy.
 */
package com.talsavan.didi.view.module.mine.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talsavan.data.event.IMLoginEvent;
import com.talsavan.didi.R;
import com.talsavan.didi.navigation.ActivityNavigator;
import com.talsavan.didi.util.DiskCacheManager;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.KActivity;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.widget.dialog.AlertDialogBuilder;
import com.talsavan.didi.view.widget.dialog.LoadingDialog;
import com.talsavan.didi.weight.push.PushManager;
import com.tencent.sonic.sdk.SonicEngine;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;


public class SettingActivity extends BaseActivity {
    /**
     * Public flag, set to true once logout is confirmed in the dialog.
     */
    public boolean loggingOut = false;
    LoadingDialog loadingDialog;
    private Unbinder unbinder;
    private AlertDialogBuilder logoutDialog;

    private TextView cacheSizeText;

    /**
     * A user without a session is sent to login instead of this screen.
     */
    public static void start(Context context) {
        if (SessionManager.getInstance().isLoggedIn()) {
            ActivityNavigator.getInstance().launch(context, SettingActivity.class, null);
        } else {
            LoginActivity2.start(context);
        }
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.setting_layout, null);
    }

    @Override
    public void requestData() {

    }


    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        // Dismisses any dialog still showing and nulls its field. logout's delayed callback checks
        // for null because of this.
        if(loadingDialog != null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        if (logoutDialog != null) {
            logoutDialog.dismiss();
            logoutDialog = null;
        }
    }

    @Override
    protected void applyLowProfile() {
        initStatusBar();
        initTitleFromActivity();
        unbinder = ButterKnife.bind(SettingActivity.this);
        // Looked up after binding. initListener writes the cache size into it.
        cacheSizeText = findViewCached(R.id.textview_cache_size);
    }


    @Override
    protected void initListener() {
        // If reading the size throws, the label falls back to "0".
        try {
            cacheSizeText.setText(DiskCacheManager.getInstance().getCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
            cacheSizeText.setText("0");
        }
        RxUtils.setClickThrottle(findViewCached(R.id.function_loginout), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // A logged-out user goes to login instead of seeing the confirm dialog.
                if (SessionManager.getInstance().isLoggedIn()) {
                    showLogoutDialog();
                } else {
                    LoginActivity2.start(SettingActivity.this);
                }

            }
        });

        RxUtils.setClickThrottle(findViewCached(R.id.function_reset_password), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ResetPasswordActivity.start(SettingActivity.this, 0);
            }
        });


        RxUtils.setClickThrottle(findViewCached(R.id.function_clear_cache), new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                // Clears both the disk cache and the Sonic cache. The label is set to "0KB"
                // directly instead of measuring the size again.
                DiskCacheManager.getInstance().clearDiskCache(SettingActivity.this);
                ToastUtils.showBottomToast("清理成功");
                cacheSizeText.setText("0KB");
                SonicEngine.getInstance().cleanCache();
            }
        });

        RxUtils.setClickThrottle(findViewCached(R.id.function_feedback), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (SessionManager.getInstance().isLoggedIn()) {
                    FeedBackActivity.launch(SettingActivity.this, FeedBackActivity.class);
                } else {
                    LoginActivity2.start(SettingActivity.this);
                }

            }
        });

        RxUtils.setClickThrottle(findViewCached(R.id.function_privacy_statement), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                AppArticleActivity.start(SettingActivity.this);
            }
        });

        RxUtils.setClickThrottle(findViewCached(R.id.function_about_meme), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                KActivity.launch(SettingActivity.this, AboutDidiActivity.class);
            }
        });
    }


    private void showLogoutDialog() {
        // Built once and reused. The message and both buttons are set again on every show.
        if (logoutDialog == null) {
            logoutDialog = new AlertDialogBuilder(this).build();
        }

        logoutDialog
                .setMessage("确定退出？")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The user id is read from the session before clearSession runs on the
                        // next line.
                        PushManager.getInstance().unbindUser(SessionManager.getInstance().getUserInfo().data.userId);
                        SessionManager.getInstance().clearSession();
                        loggingOut = true;
                        EventBus.getDefault().post(IMLoginEvent.LOGIN_OUT);
                        logout();
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .show();
    }

    private void logout() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(this).create();
        }
        loadingDialog.setMessage("正在退出...");
        loadingDialog.show();
        // The delay value is 500 + round(1.05 × 1000) = 500 + 1050 = 1550, as passed to
        // RxUtils.delay.
        RxUtils.delay(500 + Math.round(1.05f * 1000), new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                // loadingDialog can be null here if onDestroy ran during the delay, or it may
                // already be closed.
                if(loadingDialog != null && loadingDialog.isShowing()){
                    loadingDialog.dismiss();
                }
                LoginActivity2.start(SettingActivity.this);
                finish();
            }
        });
    }
}
