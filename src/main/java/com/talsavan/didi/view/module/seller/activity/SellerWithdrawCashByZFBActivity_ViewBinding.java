/*
 * Copies nine views from an inflated layout into SellerWithdrawCashByZFBActivity's @BindView
 * fields and later clears them. The constructor looks each one up by id inside source with
 * ButterKnife's findRequiredViewAsType, which throws IllegalStateException naming the field if the
 * id is absent or the view has another type. unbind nulls the same nine fields and may be called
 * only once; the activity calls it from onDestroy through the Unbinder that ButterKnife.bind
 * returns.
 */
package com.talsavan.didi.view.module.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class SellerWithdrawCashByZFBActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; null after unbind, which marks this binding as spent.
   */
  private SellerWithdrawCashByZFBActivity target;

  @UiThread
  public SellerWithdrawCashByZFBActivity_ViewBinding(SellerWithdrawCashByZFBActivity target,
      View source) {
    this.target = target;

    // All nine lookups must succeed, so the activity's layout must hold every id; the quoted field
    // name appears only in the error message.
    target.mSellerTxtCanAccountsCash = Utils.findRequiredViewAsType(source, R.id.seller_withdraw_crash_can_accounts_cash_txt, "field 'mSellerTxtCanAccountsCash'", TextView.class);
    target.mSellerAccountCrashRl = Utils.findRequiredViewAsType(source, R.id.seller_withdraw_crash_rl, "field 'mSellerAccountCrashRl'", RelativeLayout.class);
    target.mSellerEditAccountCash = Utils.findRequiredViewAsType(source, R.id.seller_withdraw_crash_account_cash_edit, "field 'mSellerEditAccountCash'", EditText.class);
    target.mSellerTxtAccountAll = Utils.findRequiredViewAsType(source, R.id.seller_withdraw_crash_account_all_txt, "field 'mSellerTxtAccountAll'", TextView.class);
    target.mSellerTxtAccountByZfbTitle = Utils.findRequiredViewAsType(source, R.id.seller_withdraw_crash_account_by_zfb_title_txt, "field 'mSellerTxtAccountByZfbTitle'", TextView.class);
    target.mSellerEditUserRealName = Utils.findRequiredViewAsType(source, R.id.seller_withdraw_cash_user_real_name_edit, "field 'mSellerEditUserRealName'", EditText.class);
    target.mSellerEditZfbAccount = Utils.findRequiredViewAsType(source, R.id.seller_withdraw_cash_zfb_account_edit, "field 'mSellerEditZfbAccount'", EditText.class);
    target.mSellerBtTogoWithdraw = Utils.findRequiredViewAsType(source, R.id.seller_withdraw_cash_togo_withdraw_bt, "field 'mSellerBtTogoWithdraw'", Button.class);
    target.mSellerTxtNotAccountsCash = Utils.findRequiredViewAsType(source, R.id.seller_withdraw_crash_not_accounts_cash_txt, "field 'mSellerTxtNotAccountsCash'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerWithdrawCashByZFBActivity target = this.target;
    // A second call fails here instead of nulling fields of an activity the binding no longer
    // holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is null from here on, so the activity's listeners must not touch them after
    // unbind.
    target.mSellerTxtCanAccountsCash = null;
    target.mSellerAccountCrashRl = null;
    target.mSellerEditAccountCash = null;
    target.mSellerTxtAccountAll = null;
    target.mSellerTxtAccountByZfbTitle = null;
    target.mSellerEditUserRealName = null;
    target.mSellerEditZfbAccount = null;
    target.mSellerBtTogoWithdraw = null;
    target.mSellerTxtNotAccountsCash = null;
  }
}
