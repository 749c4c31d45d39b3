/*
 * Looks up the nine child views of an order-status summary row by id in a source view, stores them
 * in a ViewHolder's fields, and clears them again on unbind. Utils.findRequiredViewAsType fails if
 * an id is absent or the view has a different type, and its error message names the field. The
 * constructor has to run first, and unbind works only once.
 */
package com.talsavan.didi.view.module.orders.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class MyCommodityOrderAllStatusViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null afterwards means the bindings are
   * already cleared.
   */
  private MyCommodityOrderAllStatusViewBinder.ViewHolder target;

  @UiThread
  public MyCommodityOrderAllStatusViewBinder$ViewHolder_ViewBinding(
      MyCommodityOrderAllStatusViewBinder.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the source hierarchy for the id and casts the result to the given
    // class; the quoted string is used only in the failure message.
    target.mRlMyTeam = Utils.findRequiredViewAsType(source, R.id.rl_my_team, "field 'mRlMyTeam'", RelativeLayout.class);
    target.mRlMyOrders = Utils.findRequiredViewAsType(source, R.id.rl_my_orders, "field 'mRlMyOrders'", RelativeLayout.class);
    target.mTxtOrderForPay = Utils.findRequiredViewAsType(source, R.id.txt_order_for_pay, "field 'mTxtOrderForPay'", TextView.class);
    target.mTxtOrderForUse = Utils.findRequiredViewAsType(source, R.id.txt_order_for_use, "field 'mTxtOrderForUse'", TextView.class);
    target.mTxtOrderForEvaluate = Utils.findRequiredViewAsType(source, R.id.txt_order_for_evaluate, "field 'mTxtOrderForEvaluate'", TextView.class);
    target.mTxtOrderForRebund = Utils.findRequiredViewAsType(source, R.id.txt_order_for_rebund, "field 'mTxtOrderForRebund'", TextView.class);
    target.mLlOrders = Utils.findRequiredViewAsType(source, R.id.ll_orders, "field 'mLlOrders'", LinearLayout.class);
    target.mTxtOrdersRecently = Utils.findRequiredViewAsType(source, R.id.txt_orders_recently, "field 'mTxtOrdersRecently'", TextView.class);
    target.mOrderTitleLayout = Utils.findRequiredViewAsType(source, R.id.order_title_layout, "field 'mOrderTitleLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommodityOrderAllStatusViewBinder.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the holder is no longer reachable
    // from this object; the clearing goes through the local copy.
    this.target = null;

    // Nulling each field releases the holder's references to the row's views.
    target.mRlMyTeam = null;
    target.mRlMyOrders = null;
    target.mTxtOrderForPay = null;
    target.mTxtOrderForUse = null;
    target.mTxtOrderForEvaluate = null;
    target.mTxtOrderForRebund = null;
    target.mLlOrders = null;
    target.mTxtOrdersRecently = null;
    target.mOrderTitleLayout = null;
  }
}
