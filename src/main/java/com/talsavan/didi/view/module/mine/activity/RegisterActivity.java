package com.talsavan.didi.view.module.mine.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talsavan.data.remote.SellerGroupQuery;
import com.talsavan.data.remote.TelephoneVerify;
import com.talsavan.didi.R;
import com.talsavan.didi.contact.SmsCodeVerifier;
import com.talsavan.didi.util.PhoneUtils;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.module.mine.contract.ChangePasswordView;
import com.talsavan.didi.view.module.mine.presenter.ChangePasswordPresenter;
import com.talsavan.didi.view.module.mine.presenter.SellerPresenter;
import com.talsavan.didi.view.module.mine.view.SellerView;
import com.talsavan.didi.view.widget.dialog.LoadingDialog;
import com.talsavan.didi.view.widget.text.GroupingTextWatcher;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.usecase.ProductDetailUseCase;
import com.talsavan.domian.usecase.StringPairDraftTask;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Register screen in three steps: the phone number (a captcha, then the SMS code is sent), the SMS
 * code (checked by the server), then the password and an optional invite code.
 */
public class RegisterActivity extends BaseActivity implements ChangePasswordView, SellerView {
    @BindView(R.id.txt_input_tel_title) TextView mTxtInputTelTitle;
    @BindView(R.id.txt_input_code_title) TextView mTxtInputCodeTitle;
    @BindView(R.id.txt_input_password) TextView mTxtInputPassword;
    @BindView(R.id.edittext_username) EditText mEdittextUsername;
    @BindView(R.id.bt_send_image_code1) Button mBtSendImageCode1;
    @BindView(R.id.bt_register3) Button mBtRegister3;
    @BindView(R.id.iv_user_agreement_select) ImageView mIvUserAgreementSelect;
    @BindView(R.id.txt_civilized_make_friends_agreements) TextView mTxtCivilizedMakeFriendsAgreements;
    @BindView(R.id.rl_input_tel) RelativeLayout mRlInputTel;
    @BindView(R.id.edit_sms_code) EditText mEditSmsCode;
    @BindView(R.id.textview_get_smscode) TextView mTextviewGetSmscode;
    @BindView(R.id.bt_send_sms_code2) Button mBtSendSmsCode2;
    @BindView(R.id.rl_input_code) RelativeLayout mRlInputCode;
    @BindView(R.id.edit_set_password) EditText mEditSetPassword;
    @BindView(R.id.edit_confirm_password) EditText mEditConfirmPassword;
    @BindView(R.id.txt_passwod_notice) TextView mTxtPasswodNotice;
    @BindView(R.id.edit_invite_code) EditText mEditInviteCode;
    @BindView(R.id.rl_set_password) RelativeLayout mRlSetPassword;
    private Unbinder unbinder;
    private SmsCodeVerifier smsCodeVerifier;
    private ChangePasswordPresenter codePresenter;
    private SellerPresenter registerPresenter;
    private LoadingDialog loadingDialog;
    private Disposable countDown;
    private String telephone;
    /**
     * The agreement starts out accepted; applyLowProfile shows it as selected.
     */
    private boolean agreed = true;
    /** Same rule as ResetPasswordActivity: 6 to 16 characters, not only letters, digits or symbols. */
    String passwordPattern = "(?!.*[\u4E00-\\u9FA5\\s])(?!^[a-zA-Z]+$)(?!^[\\d]+$)(?!^[^a-zA-Z\\d]+$)^.{6,16}$";

    public static void start(Context context) {
        launch(context, RegisterActivity.class);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_register, null);
    }

    @Override
    protected void applyLowProfile() {
        unbinder = ButterKnife.bind(this);
        initStatusBar();
        initTitleFromActivity();
        mIvUserAgreementSelect.setSelected(agreed);
    }

    @Override
    protected void initListener() {
        mEdittextUsername.addTextChangedListener(new GroupingTextWatcher(mEdittextUsername));

        RxUtils.setClickThrottle(mBtSendImageCode1, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The grouping watcher's spaces are removed before the number is checked.
                String phone = mEdittextUsername.getText().toString().replace(" ", "");
                if (!PhoneUtils.isPhoneNumber(phone)) {
                    ToastUtils.showBottomToast("手机号码格式不正确!");
                    return;
                }
                // Step one stores the number. Every later step, resends included, uses this value
                // and does not reread the field.
                telephone = phone;
                smsCodeVerifier.startVerify(telephone);
            }
        });

        RxUtils.setClickThrottle(mTextviewGetSmscode, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // A resend is allowed only after the countdown has finished, and it goes to the
                // stored number.
                if (countDown == null || countDown.isDisposed()) {
                    smsCodeVerifier.startVerify(telephone);
                }
            }
        });

        RxUtils.setClickThrottle(mBtSendSmsCode2, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                String code = mEditSmsCode.getText().toString().trim();
                // Only emptiness is checked here; the server decides whether the code is right.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showBottomToast("请输入验证码!");
                    return;
                }
                showLoadingDialog();
                // A correct code comes back through showResult, a wrong one through showError.
                codePresenter.changePassword(telephone, code);
            }
        });

        RxUtils.setClickThrottle(mIvUserAgreementSelect, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                agreed = !agreed;
                mIvUserAgreementSelect.setSelected(agreed);
            }
        });

        RxUtils.setClickThrottle(mTxtCivilizedMakeFriendsAgreements, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                AppArticleActivity.start(RegisterActivity.this);
            }
        });

        RxUtils.setClickThrottle(mBtRegister3, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Spaces are stripped from both fields before comparing, so "abc 123" matches
                // "abc123", and the stripped form is what gets sent.
                String password = mEditSetPassword.getText().toString().replace(" ", "");
                if (!password.equals(mEditConfirmPassword.getText().toString().replace(" ", ""))) {
                    ToastUtils.showBottomToast("两次的输入不一致,请重新输入");
                    return;
                }
                // Examples against the pattern: "abc123" passes. "abcdef" fails (letters only),
                // "123456" fails (digits only), and "a1!" fails (too short).
                if (!password.matches(passwordPattern)) {
                    ToastUtils.showBottomToast("密码不符合要求,请重新输入");
                    return;
                }
                if (!agreed) {
                    ToastUtils.showBottomToast("请先同意用户协议!");
                    return;
                }
                SearchSellerParams params = new SearchSellerParams();
                params.put("telephone", telephone);
                // The code is read again from its hidden field and sent along with the
                // registration.
                params.put("smsCode", mEditSmsCode.getText().toString().trim());
                params.put("password", password);
                String inviteCode = mEditInviteCode.getText().toString().trim();
                // The invite code is optional, and an empty one leaves the key out.
                if (!TextUtils.isEmpty(inviteCode)) {
                    params.put("inviteCode", inviteCode);
                }
                showLoadingDialog();
                // A created account comes back through onSuccess.
                registerPresenter.searchSeller(params);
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
                // The code was sent: the phone step gives way to the code step.
                mRlInputTel.setVisibility(View.GONE);
                mRlInputCode.setVisibility(View.VISIBLE);
                // This shows the stored number, the one the code was actually sent to.
                mTxtInputCodeTitle.setText("验证码已发送至 " + telephone);
                // The countdown also starts after a resend. The guard on the resend tap means the
                // previous countdown has already finished by then.
                startCountDown();
            }

            @Override
            public void onFailure() {
                ToastUtils.showBottomToast("验证码发送失败,请重试!");
            }
        });
        codePresenter = new ChangePasswordPresenter(new StringPairDraftTask(new TelephoneVerify()));
        codePresenter.setView(this);
        registerPresenter = new SellerPresenter(new ProductDetailUseCase(new SellerGroupQuery()));
        registerPresenter.setView(this);
    }

    /** 60 seconds before the code may be sent again. */
    private void startCountDown() {
        // intervalRange emits 1 to 60, one per second. 1 shows "59秒后重新获取", 60 restores the resend
        // text, and completion lets a new resend through.
        countDown = Observable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long second) throws Exception {
                        mTextviewGetSmscode.setText(second < 60 ? (60 - second) + "秒后重新获取" : "重新获取验证码");
                    }
                });
    }

    private void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(this);
        }
        loadingDialog.setMessage("请等待...");
        loadingDialog.show();
    }

    /** The SMS code is right: on to the password step. */
    @Override
    public void showResult(String message) {
        hideLoading();
        // All three steps share one layout, and only the current step is visible.
        mRlInputCode.setVisibility(View.GONE);
        mRlSetPassword.setVisibility(View.VISIBLE);
    }

    /** The user was created: back to the login screen to log in with the new password. */
    @Override
    public void onSuccess(String message) {
        hideLoading();
        ToastUtils.showBottomToast("注册成功!");
        finish();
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
        unbinder.unbind();
        // Disposing keeps the timer from touching unbound views.
        if (countDown != null) {
            countDown.dispose();
        }
        hideLoading();
        smsCodeVerifier.release();
        codePresenter.detachView();
        registerPresenter.detach();
    }
}
