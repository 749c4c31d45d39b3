/*
 * Binds DidiOrderPayActivity's sixteen view fields for ButterKnife. The constructor finds each
 * view by id in source, checks its type and stores it in the matching activity field. unbind sets
 * those same fields back to null. The two methods must list the same fields, and an instance can
 * be unbound only once.
 */
package com.talsavan.didi.view.module.orders.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class DidiOrderPayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mark the bindings as cleared.
   */
  private DidiOrderPayActivity target;

  /**
   * Must run on the main thread; source must be the view tree that contains every id looked up
   * below.
   */
  @UiThread
  public DidiOrderPayActivity_ViewBinding(final DidiOrderPayActivity target, View source){
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field when the id is missing
    // from source or the view is not the given class. A layout that drops or retypes one of these
    // views therefore fails here, at bind time.
    target.mIvUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'mIvUserHeader'", ImageView.class);
    target.mTxtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'mTxtShopName'", TextView.class);
    target.mTxtItemName = Utils.findRequiredViewAsType(source, R.id.txt_item_name, "field 'mTxtItemName'", TextView.class);
    target.mTxtItemPrice = Utils.findRequiredViewAsType(source, R.id.txt_item_price, "field 'mTxtItemPrice'", TextView.class);
    target.mTxtMinisterName = Utils.findRequiredViewAsType(source, R.id.txt_minister_name, "field 'mTxtMinisterName'", TextView.class);
    target.mRlItemMinister = Utils.findRequiredViewAsType(source, R.id.rl_item_minister, "field 'mRlItemMinister'", RelativeLayout.class);
    target.mIvPlayFlagWx = Utils.findRequiredViewAsType(source, R.id.imageview_play_flag_wx, "field 'mIvPlayFlagWx'", ImageView.class);
    target.mRLWxPlay = Utils.findRequiredViewAsType(source, R.id.relativeLayout_wx_play, "field 'mRLWxPlay'", RelativeLayout.class);
    target.mIvPlayFlagZfb = Utils.findRequiredViewAsType(source, R.id.imageview_play_flag_zfb, "field 'mIvPlayFlagZfb'", ImageView.class);
    target.mRLZfbPlay = Utils.findRequiredViewAsType(source, R.id.relativeLayout_zfb_play, "field 'mRLZfbPlay'", RelativeLayout.class);
    target.mIvPlayFlagECoupon = Utils.findRequiredViewAsType(source, R.id.imageview_play_flag_e_coupon, "field 'mIvPlayFlagECoupon'", ImageView.class);
    target.mRLECouponPaly = Utils.findRequiredViewAsType(source, R.id.relativeLayout_e_coupon, "field 'mRLECouponPaly'", RelativeLayout.class);
    target.mBtGotoPay = Utils.findRequiredViewAsType(source, R.id.bt_goto_pay, "field 'mBtGotoPay'", Button.class);
    target.mTxtECouponNotice = Utils.findRequiredViewAsType(source, R.id.txt_e_coupon_notice, "field 'mTxtECouponNotice'", TextView.class);
    target.mTxtNotiveTitle = Utils.findRequiredViewAsType(source, R.id.txt_team_notice_title, "field 'mTxtNotiveTitle'", TextView.class);
    target.mTxtNotive = Utils.findRequiredViewAsType(source, R.id.txt_team_notice, "field 'mTxtNotive'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this implementation.
   */
  @Override
  @CallSuper
  public void unbind(){
    // Reading the target into a local and nulling the field first makes a second unbind throw
    // instead of clearing the fields again.
    DidiOrderPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references lets the views be collected after unbinding. Every
    // field assigned in the constructor must also be cleared here.
    target.mIvUserHeader = null;
    target.mTxtShopName = null;
    target.mTxtItemName = null;
    target.mTxtItemPrice = null;
    target.mTxtMinisterName = null;
    target.mRlItemMinister = null;
    target.mIvPlayFlagWx = null;
    target.mRLWxPlay = null;
    target.mIvPlayFlagZfb = null;
    target.mRLZfbPlay = null;
    target.mIvPlayFlagECoupon = null;
    target.mRLECouponPaly = null;
    target.mBtGotoPay = null;
    target.mTxtECouponNotice = null;
    target.mTxtNotiveTitle = null;
    target.mTxtNotive = null;
  }
}
