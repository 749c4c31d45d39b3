/*
 * Binds the five view fields of LoginActivity2 to their layout ids and later clears them.
 * ButterKnife.bind in the activity constructs it, and the activity's onDestroy calls unbind on the
 * returned Unbinder.
 */
package com.talsavan.didi.view.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class LoginActivity2_ViewBinding implements Unbinder {
  private LoginActivity2 target;

  @UiThread
  public LoginActivity2_ViewBinding(LoginActivity2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has the wrong type. The quoted field
    // name is used in that error message.
    target.mEdittextUsername = Utils.findRequiredViewAsType(source, R.id.edittext_username, "field 'mEdittextUsername'", EditText.class);
    target.mEdittextPassword = Utils.findRequiredViewAsType(source, R.id.edittext_password, "field 'mEdittextPassword'", EditText.class);
    target.mTxtRegister = Utils.findRequiredViewAsType(source, R.id.txt_register, "field 'mTxtRegister'", TextView.class);
    target.mTxtResetPassword = Utils.findRequiredViewAsType(source, R.id.txt_reset_password, "field 'mTxtResetPassword'", TextView.class);
    target.mBtLogin = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'mBtLogin'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity2 target = this.target;
    // target is cleared before the fields, so any second unbind call hits this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdittextUsername = null;
    target.mEdittextPassword = null;
    target.mTxtRegister = null;
    target.mTxtResetPassword = null;
    target.mBtLogin = null;
  }
}
