/*
 * Looks up the seven views of a withdrawal-record row by id in its root and stores them in a
 * SellerIncomeBalanceDetailsViewBinder.ViewHolder; unbind clears them. Each lookup throws when the
 * id is absent or the view has another type, and unbind throws if called a second time.
 */
package com.talsavan.didi.view.module.seller.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class SellerIncomeBalanceDetailsViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind runs, which is how a repeated unbind is detected.
   */
  private SellerIncomeBalanceDetailsViewBinder.ViewHolder holder;

  @UiThread
  public SellerIncomeBalanceDetailsViewBinder$ViewHolder_ViewBinding(
      SellerIncomeBalanceDetailsViewBinder.ViewHolder holder, View source) {
    this.holder = holder;

    holder.mJieSuanDate = Utils.findRequiredViewAsType(source, R.id.jie_suan_date, "field 'mJieSuanDate'", TextView.class);
    holder.mJieSuanWay = Utils.findRequiredViewAsType(source, R.id.jie_suan_way, "field 'mJieSuanWay'", TextView.class);
    holder.mJieSuanAmount = Utils.findRequiredViewAsType(source, R.id.jie_suan_amount, "field 'mJieSuanAmount'", TextView.class);
    holder.mJieSuanName = Utils.findRequiredViewAsType(source, R.id.jie_suan_name, "field 'mJieSuanName'", TextView.class);
    holder.mJieSuanMoneyValue = Utils.findRequiredViewAsType(source, R.id.jie_suan_money_value, "field 'mJieSuanMoneyValue'", TextView.class);
    // The only ImageView here; it holds the status icon.
    holder.mJieSuanState = Utils.findRequiredViewAsType(source, R.id.jie_suan_state, "field 'mJieSuanState'", ImageView.class);
    holder.mJieSuanRefuseReasen = Utils.findRequiredViewAsType(source, R.id.jie_suan_refuse_reasen, "field 'mJieSuanRefuseReasen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerIncomeBalanceDetailsViewBinder.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so a second unbind is rejected by the null check above.
    this.holder = null;

    holder.mJieSuanDate = null;
    holder.mJieSuanWay = null;
    holder.mJieSuanAmount = null;
    holder.mJieSuanName = null;
    holder.mJieSuanMoneyValue = null;
    holder.mJieSuanState = null;
    holder.mJieSuanRefuseReasen = null;
  }
}
