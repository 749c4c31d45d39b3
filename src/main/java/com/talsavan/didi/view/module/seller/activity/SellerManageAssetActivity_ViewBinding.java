/*
 * Connects SellerManageAssetActivity's eight @BindView fields to views found by id under a root
 * view, and detaches them again. The constructor looks up each id as a required view of the
 * field's type. unbind clears the stored activity first and then nulls each field, so the bindings
 * can be cleared only once.
 */
package com.talsavan.didi.view.module.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;
import com.talsavan.didi.weight.ButtonFunctionExtendLayout;

public class SellerManageAssetActivity_ViewBinding implements Unbinder {

  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * cleared.
   */
  private SellerManageAssetActivity target;

  @UiThread
  public SellerManageAssetActivity_ViewBinding(SellerManageAssetActivity target, View source) {
    this.target = target;
    // Required lookup: a missing id or wrong view type in the layout fails here, and the quoted
    // field name is used in that error.
    target.mTxtYesterdayMoney = Utils.findRequiredViewAsType(source, R.id.txt_yesterday_money, "field 'mTxtYesterdayMoney'", TextView.class);
    target.mTxtWeeklyMoney = Utils.findRequiredViewAsType(source, R.id.txt_weekly_money, "field 'mTxtWeeklyMoney'", TextView.class);
    target.mTxtMonthMoney = Utils.findRequiredViewAsType(source, R.id.txt_month_money, "field 'mTxtMonthMoney'", TextView.class);
    target.mTxtTotalMoney = Utils.findRequiredViewAsType(source, R.id.txt_total_money, "field 'mTxtTotalMoney'", TextView.class);
    target.mExtendAlreadyBalanceAccounts = Utils.findRequiredViewAsType(source, R.id.extend_already_balance_accounts, "field 'mExtendAlreadyBalanceAccounts'", ButtonFunctionExtendLayout.class);
    target.mExtendAccountsDetail = Utils.findRequiredViewAsType(source, R.id.extend_accounts_detail, "field 'mExtendAccountsDetail'", ButtonFunctionExtendLayout.class);
    target.mExtendCanWithdrawAccount = Utils.findRequiredViewAsType(source, R.id.extend_can_balance_accounts, "field 'mExtendCanWithdrawAccount'", ButtonFunctionExtendLayout.class);
    target.mExtendWithdrawAccountting = Utils.findRequiredViewAsType(source, R.id.extend_balance_accounting, "field 'mExtendWithdrawAccountting'", ButtonFunctionExtendLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerManageAssetActivity target = this.target;
    // A second unbind call throws instead of quietly doing nothing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the object no longer keeps the activity reachable.
    this.target = null;

    target.mTxtYesterdayMoney = null;
    target.mTxtWeeklyMoney = null;
    target.mTxtMonthMoney = null;
    target.mTxtTotalMoney = null;
    target.mExtendAlreadyBalanceAccounts = null;
    target.mExtendAccountsDetail = null;
    target.mExtendCanWithdrawAccount = null;
    target.mExtendWithdrawAccountting = null;
  }
}
