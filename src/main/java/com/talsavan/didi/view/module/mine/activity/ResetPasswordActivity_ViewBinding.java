/*
 * Binds the reset-password screen's two password fields and its button into a
 * ResetPasswordActivity by resource id, and sets them back to null on unbind, which may run only
 * once per instance.
 */
package com.talsavan.didi.view.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the stated type.
    target.mEdittextPassword1 = Utils.findRequiredViewAsType(source, R.id.edittext_password1, "field 'mEdittextPassword1'", EditText.class);
    target.mEdittextPassword2 = Utils.findRequiredViewAsType(source, R.id.edittext_password2, "field 'mEdittextPassword2'", EditText.class);
    target.mBtResetPassword = Utils.findRequiredViewAsType(source, R.id.bt_reset_password, "field 'mBtResetPassword'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A null target means unbind already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdittextPassword1 = null;
    target.mEdittextPassword2 = null;
    target.mBtResetPassword = null;
  }
}
