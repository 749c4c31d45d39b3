package com.talsavan.didi.view.module.mine.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talsavan.data.entity.AuthModel;
import com.talsavan.data.remote.SellerSettingsPost;
import com.talsavan.data.user.UserManager;
import com.talsavan.didi.R;
import com.talsavan.didi.contact.SmsCodeVerifier;
import com.talsavan.didi.contact.UserDataPresenter;
import com.talsavan.didi.util.PhoneUtils;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.module.mine.contract.AuthView;
import com.talsavan.didi.view.module.mine.presenter.LoginPresenter;
import com.talsavan.didi.view.widget.dialog.LoadingDialog;
import com.talsavan.didi.view.widget.text.GroupingTextWatcher;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.SellerParamsTask;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Forgotten password: logs in with an SMS code (sent after a captcha), then opens
 * ResetPasswordActivity to set a new password.
 */
public class ForgetPasswordActivity extends BaseActivity implements AuthView {
    private EditText mEdittextUsername;
    private EditText mEditSmsCode;
    private TextView mTextviewGetSmscode;
    private SmsCodeVerifier smsCodeVerifier;
    private LoginPresenter loginPresenter;
    private UserDataPresenter userInfoLoader;
    private LoadingDialog loadingDialog;
    private Disposable countDown;
    private String telephone;

    public static void start(Context context) {
        launch(context, ForgetPasswordActivity.class);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_forget_password, null);
    }

    @Override
    protected void applyLowProfile() {
        initStatusBar();
        initTitleFromActivity();
        mEdittextUsername = findViewCached(R.id.edittext_username);
        mEditSmsCode = findViewCached(R.id.edit_sms_code);
        mTextviewGetSmscode = findViewCached(R.id.textview_get_smscode);
    }

    @Override
    protected void initListener() {
        // The watcher groups the digits with spaces. Those spaces are stripped again before the
        // number is checked.
        mEdittextUsername.addTextChangedListener(new GroupingTextWatcher(mEdittextUsername));

        RxUtils.setClickThrottle(mTextviewGetSmscode, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // While the 60-second countdown runs, taps are ignored, so no second code is
                // requested.
                if (countDown != null && !countDown.isDisposed()) {
                    return;
                }
                String phone = mEdittextUsername.getText().toString().replace(" ", "");
                if (!PhoneUtils.isPhoneNumber(phone)) {
                    ToastUtils.showBottomToast("手机号码格式不正确!");
                    return;
                }
                // The number is kept only once it passes the check. Login uses this stored number,
                // not the field, so later edits to the field are not sent.
                telephone = phone;
                smsCodeVerifier.startVerify(telephone);
            }
        });

        RxUtils.setClickThrottle(findViewCached(R.id.bt_login), new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                String code = mEditSmsCode.getText().toString().trim();
                // An empty telephone means no code has been requested yet.
                if (TextUtils.isEmpty(telephone) || TextUtils.isEmpty(code)) {
                    ToastUtils.showBottomToast("请先获取并输入验证码!");
                    return;
                }
                // One dialog is created on first use and reused for every later request.
                if (loadingDialog == null) {
                    loadingDialog = LoadingDialog.create(ForgetPasswordActivity.this);
                }
                loadingDialog.setMessage("请等待...");
                loadingDialog.show();
                SearchSellerParams params = new SearchSellerParams();
                params.put("telephone", telephone);
                params.put("smsCode", code);
                loginPresenter.login(params);
            }
        });
    }

    @Override
    protected void initData() {
        smsCodeVerifier = SmsCodeVerifier.create();
        smsCodeVerifier.init(this);
        smsCodeVerifier.setCallback(new SmsCodeVerifier.VerifyCallback() {
            @Override
            public void onSuccess() {
                ToastUtils.showBottomToast("验证码已发送");
                // intervalRange(1, 60, 0, 1 s) emits 1 to 60, one per second, starting at once. 1
                // shows "59秒后重新获取", and 60 restores the request text. It then completes and counts
                // as disposed, which lets the guard above allow a new request.
                countDown = Observable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long second) throws Exception {
                                mTextviewGetSmscode.setText(second < 60 ? (60 - second) + "秒后重新获取" : "重新获取验证码");
                            }
                        });
            }

            @Override
            public void onFailure() {
                ToastUtils.showBottomToast("验证码发送失败,请重试!");
            }
        });
        loginPresenter = new LoginPresenter(new SellerParamsTask(new SellerSettingsPost()));
        loginPresenter.setView(this);
    }

    /** Logged in by SMS: the session is saved and the profile loaded before the new password is set. */
    @Override
    public void onLoginSuccess(String utoken, String userName) {
        AuthModel authModel = new AuthModel();
        authModel.setAccessToken(utoken);
        authModel.setTelephone(userName);
        // The session is saved first, and then the profile is loaded. The reset screen opens only
        // after the profile has loaded.
        UserManager.getInstance().saveUser(authModel);
        userInfoLoader = UserDataPresenter.create();
        userInfoLoader.attach(this);
        userInfoLoader.setCallback(new UserDataPresenter.DataCallback() {
            @Override
            public void onSuccess() {
                hideLoading();
                ResetPasswordActivity.start(ForgetPasswordActivity.this, 1);
            }

            @Override
            public void onFailure() {
                // On failure only the dialog closes; the saved session stays.
                hideLoading();
            }
        });
        userInfoLoader.refresh();
    }

    @Override
    public void showError(String error) {
        hideLoading();
        ToastUtils.showBottomToast(error);
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the timer from writing to the text view after the screen is gone.
        if (countDown != null) {
            countDown.dispose();
        }
        hideLoading();
        smsCodeVerifier.release();
        loginPresenter.detachView();
        // This is set only after a successful login.
        if (userInfoLoader != null) {
            userInfoLoader.release();
        }
    }
}
