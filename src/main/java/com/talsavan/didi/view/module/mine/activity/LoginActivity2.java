/*
 * Runs a phone-and-password login screen. Two text watchers enable the login button once the
 * number has 11 characters and the password 8. A tap checks the input, shows a loading dialog and
 * asks phoneCheckPresenter whether the number is registered. onPhoneChecked either sends a first
 * searchSeller request with isLogin "0" and an empty header, or offers registration. onLoginResult
 * answers a "Digest realm" reply by building an auth header from the typed credentials and sending
 * a second request with isLogin "1". A token reply is stored and user data is loaded before the
 * screen closes. Every error path dismisses the loading dialog, and onDestroy releases the dialogs
 * and presenters.
 */
package com.talsavan.didi.view.module.mine.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.talsavan.data.accountstorage.AccountStorage;
import com.talsavan.data.entity.AuthModel;
import com.talsavan.data.remote.AuthorizedParamsPost;
import com.talsavan.data.remote.PhoneCheckApi;
import com.talsavan.data.user.UserManager;
import com.talsavan.didi.R;
import com.talsavan.didi.contact.UserDataPresenter;
import com.talsavan.didi.util.PhoneUtils;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.view.ActivityStack;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.module.mine.view.LoginView;
import com.talsavan.didi.view.module.mine.contract.PhoneCheckView;
import com.talsavan.didi.view.module.mine.presenter.PhoneCheckPresenter;
import com.talsavan.didi.view.module.mine.presenter.SellerSearchPresenter;
import com.talsavan.didi.view.widget.dialog.AlertDialogBuilder;
import com.talsavan.didi.view.widget.dialog.IosStyleDialog;
import com.talsavan.didi.view.widget.dialog.LoadingDialog;
import com.talsavan.didi.view.widget.text.GroupingTextWatcher;
import com.talsavan.didi.view.widget.text.SimpleTextWatcher;
import com.talsavan.domian.bean.JudeTelephoneHasRegisterBean;
import com.talsavan.domian.bean.LoginFailedBean;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.bean.SmsLoginBean;
import com.talsavan.domian.usecase.FollowStateUseCase;
import com.talsavan.domian.usecase.SearchSellerByKeywordUseCase;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements LoginView and PhoneCheckView so the presenters can report back through
 * onPhoneChecked, onLoginResult, showMessage and showError.
 */
public class LoginActivity2 extends BaseActivity implements LoginView, PhoneCheckView {
    private SellerSearchPresenter loginPresenter;
    private PhoneCheckPresenter phoneCheckPresenter;
    /**
     * Created on the first login tap and reused afterwards; each result path dismisses it so the
     * screen is not left blocked.
     */
    private  LoadingDialog loadingDialog;
    /**
     * Built the first time an error message is needed and then reused; onDestroy dismisses it and
     * drops the reference.
     */
    private  AlertDialogBuilder messageDialogBuilder;
    private  IosStyleDialog registerDialogBuilder;
    /**
     * Stays null until a token login succeeds; it is created there, attached to this activity and
     * released in onDestroy.
     */
    private  UserDataPresenter userInfoLoader;

    @BindView(R.id.edittext_username) EditText mEdittextUsername;
    @BindView(R.id.edittext_password) EditText mEdittextPassword;
    @BindView(R.id.txt_register) TextView mTxtRegister;
    @BindView(R.id.txt_reset_password) TextView mTxtResetPassword;
    @BindView(R.id.bt_login) Button mBtLogin;
    /**
     * The two flags record whether each field has reached its minimum length; updateButtonStates
     * enables login only when both are true.
     */
    private boolean usernameValid = false;
    private boolean passwordValid = false;
    private Unbinder unbinder;

    public static void start(Context context) {
        launch(context, LoginActivity2.class);
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.activity_login_layout2, null);
    }

    @Override
    protected void applyLowProfile() {
        // The bound view fields stay null until this binding runs, and initListener dereferences
        // all of them.
        unbinder = ButterKnife.bind(this);

        initStatusBar();
        initTitleFromActivity();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding twice throws IllegalStateException in the binding class, so this must run
        // exactly once per bind.
        unbinder.unbind();

        if (messageDialogBuilder != null){
            messageDialogBuilder.dismiss();
            messageDialogBuilder = null;
        }

        if (registerDialogBuilder != null){
            registerDialogBuilder.dismiss();
            registerDialogBuilder = null;
        }

        if (loginPresenter != null){
            loginPresenter.detach();
            loginPresenter = null;
        }

        if (phoneCheckPresenter != null){
            phoneCheckPresenter.detachView();
            phoneCheckPresenter = null;
        }

        if (userInfoLoader != null){
            userInfoLoader.release();
            userInfoLoader = null;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first runs goBack and then still passes the event on to the default
        // handling.
        if (keyCode ==KeyEvent.KEYCODE_BACK) {
            goBack();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goBack() {
        // When the stack holds more than two activities, the entry at index size minus two is
        // finished too. With size 4, index 2 is closed along with this screen; with size 2, only
        // this screen closes.
        if (ActivityStack.size()>2&&ActivityStack.getActivity(ActivityStack.size()-2)!=null){
            ActivityStack.getActivity(ActivityStack.size()-2).finish();
        }
        finish();
    }

    @Override
    protected void initListener() {
        setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        // The length test counts every character in the field, including any spaces. Spaces are
        // removed only when the login is submitted or sent.
        mEdittextUsername.addTextChangedListener(new GroupingTextWatcher(mEdittextUsername) {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                boolean before1 = usernameValid;
                if (s.length() >= 11) {
                    usernameValid = true;
                } else {
                    usernameValid = false;
                }
                // Button state is refreshed only when validity flips, not on every keystroke.
                if (before1 != usernameValid) {
                    updateButtonStates();
                }
            }
        });

        mEdittextPassword.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean before1 = passwordValid;
                // Eight or more characters of any kind count as valid; there is no other password
                // rule here.
                if (s.length() >= 8) {
                    passwordValid = true;
                } else {
                    passwordValid = false;
                }
                if (before1 != passwordValid) {
                    updateButtonStates();
                }
            }
        });

        // The three clickable views use throttled listeners, so rapid repeated taps do not start
        // duplicate screens or requests.
        RxUtils.setClickThrottle(mTxtRegister, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                RegisterActivity.start(getContext());
            }
        });

        RxUtils.setClickThrottle(mTxtResetPassword, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ForgetPasswordActivity.start(getContext());
            }
        });

        RxUtils.setClickThrottle(mBtLogin, new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Removing spaces turns a grouped entry such as "123 4567 8901" into "12345678901"
                // before it is validated or sent.
                String userName = mEdittextUsername.getText().toString().replace(" ", "");
                String password = mEdittextPassword.getText().toString().replace(" ", "");
                // Checks run in order: empty number, number format, then empty password. Each
                // failure shows a toast and returns before the loading dialog appears.
                if (TextUtils.isEmpty(userName)) {
                    ToastUtils.showBottomToast("请输入手机号码!");
                    return;
                }
                if (!PhoneUtils.isPhoneNumber(userName)) {
                    ToastUtils.showBottomToast("手机号码格式不正确!");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showBottomToast("请输入登录密码!!");
                    return;
                }

                if (loadingDialog == null){
                    loadingDialog = LoadingDialog.create(getContext());
                }
                loadingDialog.setMessage("请等待...");
                loadingDialog.show();

                // Only the registration check starts here; the actual login request is sent from
                // onPhoneChecked.
                if (phoneCheckPresenter != null){
                    phoneCheckPresenter.checkPhone(userName);
                }

            }
        });
        // Both flags start false, so this first call leaves the button unclickable with the
        // default background.
        updateButtonStates();
    }

    public void updateButtonStates() {
        if (usernameValid && passwordValid) {
            mBtLogin.setClickable(true);
            mBtLogin.setBackgroundResource(R.drawable.shape_certificer_good1_bg);
        } else {
            mBtLogin.setClickable(false);
            mBtLogin.setBackgroundResource(R.drawable.shape_login_button_def_bg);

        }
    }


    @Override
    protected void initData() {
        // loginPresenter sends both login requests, and phoneCheckPresenter runs the registration
        // lookup that comes before them.
        loginPresenter = new SellerSearchPresenter(new SearchSellerByKeywordUseCase(new AuthorizedParamsPost()));
        loginPresenter.setView(this);

        phoneCheckPresenter = new PhoneCheckPresenter(new FollowStateUseCase(new PhoneCheckApi()));
        phoneCheckPresenter.setView(this);

    }

    @Override
    public void requestData() {

    }

    /**
     * Returns the activity itself, so anonymous listeners can get a Context where this would mean
     * the listener.
     */
    public Context getContext() {
        return this;
    }


    @Override
    public void onPhoneChecked(JudeTelephoneHasRegisterBean bean) {
        // Only hasRegister equal to 2 counts as registered; any other value dismisses the loading
        // dialog and offers registration.
        if (bean.data.hasRegister == 2) {
            String username = mEdittextUsername.getText().toString().replace(" ", "");
            // searchParams is created once and reused, so the second request overwrites the same
            // four keys.
            if (searchParams == null){
                searchParams = new SearchSellerParams();
            }
            searchParams.put("userName", username);
            searchParams.put("platform", "kinder");
            // isLogin "0" with an empty header marks the first request. onLoginResult sends "1"
            // together with the header it builds.
            searchParams.put("isLogin", "0");
            searchParams.put("signType", "APP");
            if (loginPresenter != null){
                loginPresenter.searchSeller(searchParams, "", true);
            }
        } else {
            showRegisterDialog();
        }

    }

    @Override
    public void onLoginResult(String s, boolean digest) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            // errCode 0 is success. 10020 carries lockout data and 10021 shows a network toast.
            // Any other code, or a body that is not valid JSON, shows the generic message through
            // showLoginError(0, 0).
            int  errCode = jsonObject.getInt("errCode");
            if (errCode == 0){
                if (digest){
                    // With the digest flag set, the code acts only when the body contains "Digest
                    // realm".
                    if (!TextUtils.isEmpty(s)
                            && s.contains("Digest realm")) {
                        String userName = mEdittextUsername.getText().toString().replace(" ", "");
                        String password = mEdittextPassword.getText().toString().replace(" ", "");
                        // The header is derived from the challenge text and the typed credentials
                        // with spaces removed. It goes out with isLogin "1" and the digest flag
                        // false.
                        String res = loginPresenter.buildAuthHeader(s, userName, password);
                        searchParams.put("userName", userName);
                        searchParams.put("platform", "kinder");
                        searchParams.put("isLogin", "1");
                        searchParams.put("signType", "APP");
                        loginPresenter.searchSeller(searchParams, res,false);
                    }
                } else {
                    // A token reply supplies utoken and userName. These become the AuthModel saved
                    // through UserManager, and userName is saved with AccountStorage.
                    SmsLoginBean model = JSON.parseObject(s, SmsLoginBean.class);
                    if (model != null){
                        AuthModel authModel = new AuthModel();
                        authModel.setAccessToken(model.data.utoken);
                        authModel.setTelephone(model.data.userName);
                        String password = mEdittextPassword.getText().toString().replace(" ", "");
                        // The password handed on is the typed one with spaces removed, matching what
                        // was sent; AccountStorage does not store it.
                        AccountStorage.saveLogin(getContext(), model.data.userName, password, true);
                        UserManager.getInstance().saveUser(authModel);

                        // The loader is created once, attached and refreshed, and then given its
                        // callback. Failure only dismisses the dialog. Success also opens
                        // UserInfoActivity with 1 when no avatar URL is stored, then closes this
                        // screen.
                        if (userInfoLoader  == null){
                            userInfoLoader = UserDataPresenter.create();
                        }
                        userInfoLoader.attach(this);
                        userInfoLoader.refresh();

                        userInfoLoader.setCallback(new UserDataPresenter.DataCallback() {
                            @Override
                            public void onSuccess() {
                                if (loadingDialog != null){
                                    loadingDialog.dismiss();
                                }
                                if (TextUtils.isEmpty(SessionManager
                                        .getInstance().getAvatarUrl())){
                                    UserInfoActivity.start(getContext(), 1);
                                }
                                finish();
                            }

                            @Override
                            public void onFailure() {
                                if (loadingDialog != null){
                                    loadingDialog.dismiss();
                                }
                            }
                        });

                    }
                }
            } else {
                if (errCode == 10020){
                    LoginFailedBean model = JSON.parseObject(s, LoginFailedBean.class);
                    if (model != null){
                        // failLoginCount and nextAllowLoginTime come from the 10020 reply and
                        // select the lockout wording in showLoginError.
                        showLoginError(model.data.failLoginCount, model.data.nextAllowLoginTime);
                    }
                } else if (errCode == 10021){
                    if (loadingDialog != null){
                        loadingDialog.dismiss();
                    }
                    ToastUtils.showBottomToast("网络异常,请检查重试!");
                } else {
                    showLoginError(0,0);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            showLoginError(0,0);
        }
    }

    /**
     * nextAllowLoginTime is treated as seconds. With a count of 0, the generic message is shown.
     * With a count above 0 and a time of 0 or less, the user is asked to retry. Otherwise the wait
     * is shown in minutes below one hour, else in hours and minutes. For example, 3 failures and
     * 1800 give 30 minutes, and 5400 gives 90 minutes, shown as 1 hour 30 minutes.
     */
    private void showLoginError(int failLoginCount, int nextAllowLoginTime){
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
        String message ;
        if (failLoginCount > 0){
            if (nextAllowLoginTime <= 0){
                message = "账号或密码错误"+failLoginCount+"次,请重新输入!";
            } else {
                // Integer division drops the remainder, so 59 seconds shows as 0 minutes.
                int minute = nextAllowLoginTime /60;
                if (minute < 60) {
                    message = "账号或密码错误"+failLoginCount+"次,请等待"+minute+"分钟后,重新输入!";
                } else {
                    message = "账号或密码错误"+failLoginCount+"次,请等待"+
                            nextAllowLoginTime /3600 +"小时"+((nextAllowLoginTime % 3600) / 60)+"分钟后,重新输入!";
                }
            }

        } else {
            message = "账号或密码错误,请重新输入!";
        }

        // The dialog object is reused, and each call resets its title, colour, message and button
        // before showing it.
        if (messageDialogBuilder == null){
            messageDialogBuilder = new AlertDialogBuilder(this).build();
        }

        messageDialogBuilder.setTitle("提示")
                .alignTitleLeft()
                .setNegativeVisible(false)
                .setPositiveTextColor(getResources().getColor(R.color.certificer_good1_bg))
                .setMessage(message)
                .setPositiveButton("知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        messageDialogBuilder.dismiss();
                    }
                }).show();
    }

    /**
     * Dismisses the loading dialog first, then shows the reused registration prompt. Its positive
     * button opens RegisterActivity and both buttons close the prompt.
     */
    public void showRegisterDialog() {
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
        if (registerDialogBuilder == null){
            registerDialogBuilder = new IosStyleDialog(getContext()).build();
        }
        registerDialogBuilder.setMessage("该手机号码未注册,请先注册!").setPositiveButton("立即注册", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegisterActivity.start(getContext());
                registerDialogBuilder.dismiss();
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerDialogBuilder.dismiss();
            }
        }).show();

    }


    /**
     * Presenter messages and errors take the same path: the loading dialog is dismissed, then a
     * bottom toast is shown.
     */
    @Override
    public void showMessage(String message) {
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
        ToastUtils.showBottomToast(message);
    }

    @Override
    public void showError(String error) {
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
        ToastUtils.showBottomToast(error);
    }
}
