/*
 * Lets a user set a new password by typing it twice, checks both entries, and sends the password
 * through a CheckCodePresenter. It then leaves the page and opens whichever follow-up screen the
 * session and page-state flags call for. Text watchers keep two validity flags that decide whether
 * the reset button is clickable. The click handler compares the entries, checks them against
 * passwordPattern, shows a loading dialog and submits. initData creates the presenter and attaches
 * this activity as its view, and the onResetSuccess or onResetFailed callbacks close the loading
 * dialog. Success, the title bar's back click and the back key all end in exitPage.
 */
package com.talsavan.didi.view.module.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talsavan.data.remote.PasswordPost;
import com.talsavan.didi.R;
import com.talsavan.didi.util.BundleBuilder;
import com.talsavan.didi.util.RxUtils;
import com.talsavan.didi.util.ToastUtils;
import com.talsavan.didi.util.PageState;
import com.talsavan.didi.view.ActivityStack;
import com.talsavan.didi.view.SessionManager;
import com.talsavan.didi.view.base.BaseActivity;
import com.talsavan.didi.view.module.didi.activity.DialogCommodityTimeValideActivity;
import com.talsavan.didi.view.module.didi.activity.DialogVipTipsActivity;
import com.talsavan.didi.view.module.mine.contract.CheckCodeView;
import com.talsavan.didi.view.module.mine.presenter.CheckCodePresenter;
import com.talsavan.didi.view.widget.text.SimpleTextWatcher;
import com.talsavan.didi.view.widget.dialog.AlertDialogBuilder;
import com.talsavan.didi.view.widget.dialog.LoadingDialog;
import com.talsavan.domian.usecase.StringIdTask;

import io.reactivex.functions.Consumer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResetPasswordActivity extends BaseActivity implements CheckCodeView {
  @BindView(R.id.edittext_password1) EditText mEdittextPassword1;
  @BindView(R.id.edittext_password2) EditText mEdittextPassword2;
  @BindView(R.id.bt_reset_password) Button mBtResetPassword;
  private CheckCodePresenter presenter;
  private LoadingDialog loadingDialog;
  private AlertDialogBuilder promptDialog;
  private Unbinder unbinder;
  /**
   * True when the first field holds at least eight characters, spaces included; together with
   * password2Valid it decides the button state.
   */
  private boolean password1Valid = false;
  private boolean password2Valid = false;
  /**
   * Matches 6 to 16 characters that contain no whitespace and no ideograph in the 4E00–9FA5 range,
   * and that are not all letters, not all digits and not all symbols. For example, "abc123" passes
   * while "abcdef", "123456" and "!!!!!!" fail.
   */
  String passwordPattern = "(?!.*[\u4E00-\\u9FA5\\s])(?!^[a-zA-Z]+$)(?!^[\\d]+$)(?!^[^a-zA-Z\\d]+$)^.{6,16}$";

  @Override public View createView(LayoutInflater inflater) {
    return inflater.inflate(R.layout.activity_reset_password, null);
  }

  public static void start(Context context,int status) {
    // exitPage reads the status value back; a caller passing 0 skips the profile-completion branch
    // there.
    launch(context, ResetPasswordActivity.class,BundleBuilder.create().putInt("status",status).build());
  }

  @Override protected void applyLowProfile() {
    initTitleFromActivity();
    initStatusBar();
    // The Unbinder returned here is released in onDestroy.
    unbinder=ButterKnife.bind(this);
  }

  @Override protected void initListener() {
    mEdittextPassword1.addTextChangedListener(new SimpleTextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The new flag is compared with the old one so the button is restyled only when this field
        // crosses the eight-character threshold, for example from 7 to 8 characters, and not on
        // every keystroke.
        boolean old=password1Valid;
        if (s.length()>=8){
          password1Valid = true;
        }else {
          password1Valid = false;
        }
        if (old!=password1Valid){
          updateButtonState();
        }
      }
    });

    mEdittextPassword2.addTextChangedListener(new SimpleTextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean old=password2Valid;
        if (s.length()>=8){
          password2Valid = true;
        }else {
          password2Valid = false;
        }
        if (old!=password2Valid){
          updateButtonState();
        }
      }
    });

    RxUtils.setClickThrottle(mBtResetPassword, new Consumer<Object>() {
      @Override public void accept(Object o) throws Exception {
        // Spaces are stripped before comparing and validating, so "abc 1234" is checked as
        // "abc1234". The eight-character gate counted the raw text, so an entry with spaces can
        // enable the button and still fail the pattern here.
        String s1 = mEdittextPassword1.getText().toString().replace(" ", "");
        String s2 = mEdittextPassword2.getText().toString().replace(" ", "");
        // A mismatch is reported before the pattern check, so the user sees the mismatch message
        // even when both entries are also invalid.
        if (!s1.equals(s2)){
          showTipDialog("两次的输入不一致,请重新输入");
          return;
        }
        if (!isPasswordValid(s1)){
          showTipDialog("密码不符合要求,请重新输入");
          return;
        }
        if (!isPasswordValid(s2)){
          showTipDialog("密码不符合要求,请重新输入");
          return;
        }

        if (!TextUtils.isEmpty(s1) && !TextUtils.isEmpty(s2) ) {
          if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(getContext2());
          }
          loadingDialog.setMessage("请等待...");
          loadingDialog.show();
          // The presenter exists only after initData. Its result arrives in onResetSuccess or
          // onResetFailed, which dismiss the loading dialog shown above.
          if (presenter != null) {
            presenter.submit(s2);
          }
        }
      }
    });
    // Runs once at setup so the button starts unclickable with the default background, since both
    // flags begin false.
    updateButtonState();
    setLeftClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        exitPage();
      }
    });
  }

  public boolean isPasswordValid(String name) {
    // passwordPattern is compiled on every call, and matches() requires the whole string to fit
    // the pattern.
    Pattern pattern = Pattern.compile(passwordPattern);
    Matcher matcher = pattern.matcher(name);
    return  matcher.matches();
  }

  private void showTipDialog(String tip){
    // The dialog is built once and reused with only the message replaced; onStop discards it, so
    // the next tip builds a new one.
    if (promptDialog == null) {
      promptDialog = new AlertDialogBuilder(this).build();
    }
    promptDialog.setTitle("提示")
            .alignTitleLeft()
            .setPositiveTextColor(getResources().getColor(R.color.certificer_good1_bg))
            .setMessage(tip)
            .setPositiveButton("知道了", new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                promptDialog.dismiss();
              }
            })
            .show();
  }

  private void updateButtonState(){
    if (password2Valid && password1Valid){
      // The button stays unclickable with the default background until both fields have at least
      // eight characters.
      mBtResetPassword.setClickable(true);
      mBtResetPassword.setBackgroundResource(R.drawable.shape_certificer_good1_bg);
    }else {
      mBtResetPassword.setClickable(false);
      mBtResetPassword.setBackgroundResource(R.drawable.shape_login_button_def_bg);
    }
  }

  @Override protected void onStop() {
    super.onStop();
    // Both dialogs are dismissed and nulled when the page stops, so the null checks in
    // showTipDialog and the click handler create fresh ones afterwards.
    if (this.promptDialog != null) {
      this.promptDialog.dismiss();
      this.promptDialog = null;
    }
    if (this.loadingDialog != null) {
      this.loadingDialog.dismiss();
      this.loadingDialog = null;
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Releases the views bound in applyLowProfile; the binding throws if it is unbound twice.
    unbinder.unbind();
    if (this.presenter != null) {
      // Detaches this activity from the presenter it was attached to in initData.
      this.presenter.detachView();
    }
  }

  @Override protected void initData() {
    this.presenter = new CheckCodePresenter(new StringIdTask(new PasswordPost()));
    this.presenter.setView(this);
  }

  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    if(keyCode == KeyEvent.KEYCODE_BACK){
      //返回键
      exitPage();
    }
    return super.onKeyDown(keyCode, event);
  }

  private void exitPage(){
    // Records that the reset flow finished before any follow-up screen is opened.
    PageState.getInstance().setResetPasswordDone(true);

    // 关闭之前打开的两个页面
    if (ActivityStack.size() > 3 ){
      // This runs only when more than three activities are tracked; with five tracked, for
      // example, the entries at indices 2 and 3 are finished.
      Activity activity = ActivityStack.getActivity(ActivityStack.size() - 3);
      if (activity != null){
        activity.finish();
        ActivityStack.getActivity(ActivityStack.size() - 2).finish();
      }
    }
    // A nonzero launch status with no avatar URL in the session sends the user to
    // UserInfoActivity. Otherwise each page-state flag that is set opens its own dialog activity,
    // so both can open. getInt returns 0 when the key is missing.
    if (getLaunchBundle().getInt("status") != 0
            && (TextUtils.isEmpty(SessionManager.getInstance().getAvatarUrl()))){
      UserInfoActivity.start(getContext2(), 1);
    }else {
      if (PageState.getInstance().getResetPasswordRequired()){
        DialogVipTipsActivity.start(getContext2());
      }
      if (PageState.getInstance().getUserInfoRequired()){
        DialogCommodityTimeValideActivity.start(getContext2());
      }
    }
    // This page finishes last, after any follow-up screen has been started.
    finish();
  }

  @Override public void onResetSuccess(String data) {
    // Shows a toast, closes the loading dialog if it still exists, and leaves through exitPage.
    ToastUtils.showBottomToast("修改成功!");
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
    exitPage();
  }

  @Override public void onResetFailed(String aa) {
    // On failure the page stays open with the entered text so the user can try again.
    ToastUtils.showBottomToast("修改失败!");
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }

  @Override
  public void requestData() {

  }

  /**
   * Returns the activity itself as a Context for building dialogs and starting follow-up screens.
   */
  public Context getContext2() {
    return this;
  }

}
