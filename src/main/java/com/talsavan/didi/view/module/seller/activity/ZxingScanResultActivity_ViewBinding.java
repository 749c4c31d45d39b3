/*
 * Wires the activity's twelve text-view fields to views under a root view and clears them again.
 * The constructor looks up each id in source and casts the view to TextView, and it reports the
 * quoted field name if a view is absent or of another type. unbind nulls target first, so a second
 * call fails with IllegalStateException. It then nulls every field so that the activity no longer
 * holds the views.
 */
package com.talsavan.didi.view.module.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class ZxingScanResultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound, because unbind uses null as its already-cleared marker.
   */
  private ZxingScanResultActivity target;

  @UiThread
  public ZxingScanResultActivity_ViewBinding(ZxingScanResultActivity target, View source) {
    this.target = target;

    // Each id must be present in the bound layout; the quoted text is used only in the failure
    // message.
    target.mTxtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'mTxtUserName'", TextView.class);
    target.mTxtCommodityName = Utils.findRequiredViewAsType(source, R.id.txt_commodity_name, "field 'mTxtCommodityName'", TextView.class);
    target.mTxtECouponDetails = Utils.findRequiredViewAsType(source, R.id.txt_e_coupon_details, "field 'mTxtECouponDetails'", TextView.class);
    target.mTxtOrderTel = Utils.findRequiredViewAsType(source, R.id.txt_order_tel, "field 'mTxtOrderTel'", TextView.class);
    target.mTxtOrderVerificationTime = Utils.findRequiredViewAsType(source, R.id.txt_order_verification_time, "field 'mTxtOrderVerificationTime'", TextView.class);
    target.mTxtUserTel = Utils.findRequiredViewAsType(source, R.id.txt_user_tel, "field 'mTxtUserTel'", TextView.class);
    target.mTxtUserLevel = Utils.findRequiredViewAsType(source, R.id.txt_user_level, "field 'mTxtUserLevel'", TextView.class);
    target.mTxtAdminister = Utils.findRequiredViewAsType(source, R.id.txt_administer, "field 'mTxtAdminister'", TextView.class);
    target.mTxtUserType = Utils.findRequiredViewAsType(source, R.id.txt_user_type, "field 'mTxtUserType'", TextView.class);
    target.mTxtBuyCount = Utils.findRequiredViewAsType(source, R.id.txt_buy_count, "field 'mTxtBuyCount'", TextView.class);
    target.mTxtOfflineConsume = Utils.findRequiredViewAsType(source, R.id.txt_offline_consume, "field 'mTxtOfflineConsume'", TextView.class);
    target.mTxtConsumeSuccess = Utils.findRequiredViewAsType(source, R.id.txt_consume_success, "field 'mTxtConsumeSuccess'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the views are released.
    ZxingScanResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtUserName = null;
    target.mTxtCommodityName = null;
    target.mTxtECouponDetails = null;
    target.mTxtOrderTel = null;
    target.mTxtOrderVerificationTime = null;
    target.mTxtUserTel = null;
    target.mTxtUserLevel = null;
    target.mTxtAdminister = null;
    target.mTxtUserType = null;
    target.mTxtBuyCount = null;
    target.mTxtOfflineConsume = null;
    target.mTxtConsumeSuccess = null;
  }
}
