/*
 * Looks up each view of the seller data row by its resource id in the source view and stores it on
 * the holder's fields, then clears those fields again on unbind. The constructor needs a fully
 * inflated row, because every lookup is required. Unbind may run only once: it drops the kept
 * holder, and a second call finds nothing left and throws.
 */
package com.talsavan.didi.view.module.seller.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class SellerManageDataBeanViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder between binding and unbind; a null value here is what marks the bindings as
   * cleared.
   */
  private SellerManageDataBeanViewBinder.ViewHolder target;

  @UiThread
  public SellerManageDataBeanViewBinder$ViewHolder_ViewBinding(
      SellerManageDataBeanViewBinder.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails fast: findRequiredViewAsType throws if the id is absent from the row or
    // the view is of another class, naming the quoted field in the message.
    target.mTxtSellerDataTitle = Utils.findRequiredViewAsType(source, R.id.txt_seller_data_title, "field 'mTxtSellerDataTitle'", TextView.class);
    target.mRbOperatingDataYesterday = Utils.findRequiredViewAsType(source, R.id.rb_operating_data_yesterday, "field 'mRbOperatingDataYesterday'", RadioButton.class);
    target.mRbOperatingDataWeekly = Utils.findRequiredViewAsType(source, R.id.rb_operating_data_weekly, "field 'mRbOperatingDataWeekly'", RadioButton.class);
    target.mRbOperatingDataMonth = Utils.findRequiredViewAsType(source, R.id.rb_operating_data_month, "field 'mRbOperatingDataMonth'", RadioButton.class);
    target.mRgOperatingData = Utils.findRequiredViewAsType(source, R.id.rg_operating_data, "field 'mRgOperatingData'", RadioGroup.class);
    target.mTxtConsumeMoneyTitle = Utils.findRequiredViewAsType(source, R.id.txt_consume_money_title, "field 'mTxtConsumeMoneyTitle'", TextView.class);
    target.mTxtConsumeMoney = Utils.findRequiredViewAsType(source, R.id.txt_consume_money, "field 'mTxtConsumeMoney'", TextView.class);
    target.mTxtConsumeRate = Utils.findRequiredViewAsType(source, R.id.txt_consume_rate, "field 'mTxtConsumeRate'", TextView.class);
    target.mTxtOrdersAndPaySizeTitle = Utils.findRequiredViewAsType(source, R.id.txt_orders_and_paySize_title, "field 'mTxtOrdersAndPaySizeTitle'", TextView.class);
    target.mTxtOrdersAndPaySize = Utils.findRequiredViewAsType(source, R.id.txt_orders_and_paySize, "field 'mTxtOrdersAndPaySize'", TextView.class);
    // The divider is kept as a plain View, so it is found without any type check.
    target.mDividerCenter = Utils.findRequiredView(source, R.id.divider_center, "field 'mDividerCenter'");
    target.mTxtLookAmountTitle = Utils.findRequiredViewAsType(source, R.id.txt_look_amount_title, "field 'mTxtLookAmountTitle'", TextView.class);
    target.mTxtLookAmount = Utils.findRequiredViewAsType(source, R.id.txt_look_amount, "field 'mTxtLookAmount'", TextView.class);
    target.mTxtLookAmountRate = Utils.findRequiredViewAsType(source, R.id.txt_look_amount_rate, "field 'mTxtLookAmountRate'", TextView.class);
    target.mTxtCustomerTitle = Utils.findRequiredViewAsType(source, R.id.txt_customer_title, "field 'mTxtCustomerTitle'", TextView.class);
    target.mTxtNewOldCustomer = Utils.findRequiredViewAsType(source, R.id.txt_new_old_customer, "field 'mTxtNewOldCustomer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the holder to a local so the field can be nulled first, which makes any later unbind
    // throw instead of clearing again.
    SellerManageDataBeanViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the row's views be collected even if the holder object
    // itself stays reachable.
    target.mTxtSellerDataTitle = null;
    target.mRbOperatingDataYesterday = null;
    target.mRbOperatingDataWeekly = null;
    target.mRbOperatingDataMonth = null;
    target.mRgOperatingData = null;
    target.mTxtConsumeMoneyTitle = null;
    target.mTxtConsumeMoney = null;
    target.mTxtConsumeRate = null;
    target.mTxtOrdersAndPaySizeTitle = null;
    target.mTxtOrdersAndPaySize = null;
    target.mDividerCenter = null;
    target.mTxtLookAmountTitle = null;
    target.mTxtLookAmount = null;
    target.mTxtLookAmountRate = null;
    target.mTxtCustomerTitle = null;
    target.mTxtNewOldCustomer = null;
  }
}
