/*
 * Fills the eleven view fields of OrderRefundActivity by looking each id up in a source view, and
 * sets them all back to null on unbind. The constructor does the lookups, and unbind clears the
 * target and every field, and may run only once.
 */
package com.talsavan.didi.view.module.orders.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class OrderRefundActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  private OrderRefundActivity target;

  @UiThread
  public OrderRefundActivity_ViewBinding(OrderRefundActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or the view has the wrong type,
    // and the message names the field that failed.
    target.mTxtShopNameCommodityName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name_commodity_name, "field 'mTxtShopNameCommodityName'", TextView.class);
    target.mTxtRefundMoney = Utils.findRequiredViewAsType(source, R.id.txt_refund_money, "field 'mTxtRefundMoney'", TextView.class);
    target.mTxtRefundType = Utils.findRequiredViewAsType(source, R.id.txt_refund_type, "field 'mTxtRefundType'", TextView.class);
    target.mRbRefundType = Utils.findRequiredViewAsType(source, R.id.rb_refund_type, "field 'mRbRefundType'", CheckBox.class);
    target.mTxtRefundReason = Utils.findRequiredViewAsType(source, R.id.txt_refund_reason, "field 'mTxtRefundReason'", TextView.class);
    target.mRbResean1 = Utils.findRequiredViewAsType(source, R.id.rb_resean_1, "field 'mRbResean1'", RadioButton.class);
    target.mRbResean2 = Utils.findRequiredViewAsType(source, R.id.rb_resean_2, "field 'mRbResean2'", RadioButton.class);
    target.mRbResean3 = Utils.findRequiredViewAsType(source, R.id.rb_resean_3, "field 'mRbResean3'", RadioButton.class);
    target.mRbResean4 = Utils.findRequiredViewAsType(source, R.id.rb_resean_4, "field 'mRbResean4'", RadioButton.class);
    target.mBtRefund = Utils.findRequiredViewAsType(source, R.id.bt_refund, "field 'mBtRefund'", Button.class);
    target.mRgReason = Utils.findRequiredViewAsType(source, R.id.rg_reason, "field 'mRgReason'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderRefundActivity target = this.target;
    // A second unbind is rejected with an exception instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before its fields, so any later unbind call fails the check
    // above.
    this.target = null;

    // Nulling every field stops the activity from keeping references to its views after unbind.
    target.mTxtShopNameCommodityName = null;
    target.mTxtRefundMoney = null;
    target.mTxtRefundType = null;
    target.mRbRefundType = null;
    target.mTxtRefundReason = null;
    target.mRbResean1 = null;
    target.mRbResean2 = null;
    target.mRbResean3 = null;
    target.mRbResean4 = null;
    target.mBtRefund = null;
    target.mRgReason = null;
  }
}
