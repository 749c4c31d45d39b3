/*
 * Looks up the registration screen's views in a given root view and stores each one in the
 * matching field of a RegisterActivity, then sets those fields back to null on unbind. The
 * constructor fills every field at once and keeps a reference to the activity. unbind must run at
 * most once per instance, and afterwards the binding holds no reference to the activity.
 */
package com.talsavan.didi.view.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.mTxtInputTelTitle = Utils.findRequiredViewAsType(source, R.id.txt_input_tel_title, "field 'mTxtInputTelTitle'", TextView.class);
    target.mTxtInputCodeTitle = Utils.findRequiredViewAsType(source, R.id.txt_input_code_title, "field 'mTxtInputCodeTitle'", TextView.class);
    target.mTxtInputPassword = Utils.findRequiredViewAsType(source, R.id.txt_input_password, "field 'mTxtInputPassword'", TextView.class);
    target.mEdittextUsername = Utils.findRequiredViewAsType(source, R.id.edittext_username, "field 'mEdittextUsername'", EditText.class);
    target.mBtSendImageCode1 = Utils.findRequiredViewAsType(source, R.id.bt_send_image_code1, "field 'mBtSendImageCode1'", Button.class);
    target.mBtRegister3 = Utils.findRequiredViewAsType(source, R.id.bt_register3, "field 'mBtRegister3'", Button.class);
    target.mIvUserAgreementSelect = Utils.findRequiredViewAsType(source, R.id.iv_user_agreement_select, "field 'mIvUserAgreementSelect'", ImageView.class);
    target.mTxtCivilizedMakeFriendsAgreements = Utils.findRequiredViewAsType(source, R.id.txt_civilized_make_friends_agreements, "field 'mTxtCivilizedMakeFriendsAgreements'", TextView.class);
    target.mRlInputTel = Utils.findRequiredViewAsType(source, R.id.rl_input_tel, "field 'mRlInputTel'", RelativeLayout.class);
    target.mEditSmsCode = Utils.findRequiredViewAsType(source, R.id.edit_sms_code, "field 'mEditSmsCode'", EditText.class);
    target.mTextviewGetSmscode = Utils.findRequiredViewAsType(source, R.id.textview_get_smscode, "field 'mTextviewGetSmscode'", TextView.class);
    target.mBtSendSmsCode2 = Utils.findRequiredViewAsType(source, R.id.bt_send_sms_code2, "field 'mBtSendSmsCode2'", Button.class);
    target.mRlInputCode = Utils.findRequiredViewAsType(source, R.id.rl_input_code, "field 'mRlInputCode'", RelativeLayout.class);
    target.mEditSetPassword = Utils.findRequiredViewAsType(source, R.id.edit_set_password, "field 'mEditSetPassword'", EditText.class);
    target.mEditConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edit_confirm_password, "field 'mEditConfirmPassword'", EditText.class);
    target.mTxtPasswodNotice = Utils.findRequiredViewAsType(source, R.id.txt_passwod_notice, "field 'mTxtPasswodNotice'", TextView.class);
    target.mEditInviteCode = Utils.findRequiredViewAsType(source, R.id.edit_invite_code, "field 'mEditInviteCode'", EditText.class);
    target.mRlSetPassword = Utils.findRequiredViewAsType(source, R.id.rl_set_password, "field 'mRlSetPassword'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied into a local before the field is nulled, so the views below can
    // still be cleared while the binding itself lets go of the activity.
    RegisterActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null so the activity no longer holds its views after
    // unbinding.
    target.mTxtInputTelTitle = null;
    target.mTxtInputCodeTitle = null;
    target.mTxtInputPassword = null;
    target.mEdittextUsername = null;
    target.mBtSendImageCode1 = null;
    target.mBtRegister3 = null;
    target.mIvUserAgreementSelect = null;
    target.mTxtCivilizedMakeFriendsAgreements = null;
    target.mRlInputTel = null;
    target.mEditSmsCode = null;
    target.mTextviewGetSmscode = null;
    target.mBtSendSmsCode2 = null;
    target.mRlInputCode = null;
    target.mEditSetPassword = null;
    target.mEditConfirmPassword = null;
    target.mTxtPasswodNotice = null;
    target.mEditInviteCode = null;
    target.mRlSetPassword = null;
  }
}
