/*
 * Connects the six view fields of VoucherOrderListViewBinder.ViewHolder to the views of an
 * inflated voucher row, and nulls them again in unbind(). Each lookup requires the id to be
 * present with the field's view type. unbind() works once, and calling it again throws.
 */
package com.talsavan.didi.view.module.didi.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class VoucherOrderListViewBinder$ViewHolder_ViewBinding  implements Unbinder {
  /**
   * Null after unbind(), which is the condition the repeat-call check tests.
   */
  private VoucherOrderListViewBinder.ViewHolder target;

  @UiThread
  public VoucherOrderListViewBinder$ViewHolder_ViewBinding(VoucherOrderListViewBinder.ViewHolder target, View source) {
    this.target = target;

    target.mTxtECouponValue = Utils.findRequiredViewAsType(source, R.id.txt_e_coupon_value, "field 'mTxtECouponValue'", TextView.class);
    target.mTxtECouponUnit = Utils.findRequiredViewAsType(source, R.id.txt_e_coupon_unit, "field 'mTxtECouponUnit'", TextView.class);
    target.mTxtECouponName = Utils.findRequiredViewAsType(source, R.id.txt_e_coupon_name, "field 'mTxtECouponName'", TextView.class);
    target.mTxtECouponUserLimit = Utils.findRequiredViewAsType(source, R.id.txt_e_coupon_user_limit, "field 'mTxtECouponUserLimit'", TextView.class);
    target.mTxtECouponValidity = Utils.findRequiredViewAsType(source, R.id.txt_e_coupon_validity, "field 'mTxtECouponValidity'", TextView.class);
    // The clickable container. VoucherOrderListViewBinder attaches the voucher-selection handler
    // to it.
    target.mLl_e_coupon = Utils.findRequiredViewAsType(source, R.id.ll_e_coupon, "field 'mLl_e_coupon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherOrderListViewBinder.ViewHolder target = this.target;
    // Guards against a second unbind() on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all six fields, one for each lookup in the constructor.
    target.mTxtECouponValue = null;
    target.mTxtECouponUnit = null;
    target.mTxtECouponName = null;
    target.mTxtECouponUserLimit = null;
    target.mTxtECouponValidity = null;
    target.mLl_e_coupon = null;
  }
}
