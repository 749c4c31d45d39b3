/*
 * Connects the activity's ten view fields to the views in its layout by id and clears them again
 * on unbind; the activity keeps this object as the Unbinder returned by ButterKnife.bind and calls
 * unbind in onDestroy.
 */
package com.talsavan.didi.view.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

/**vip会员中心*/
public class UserVipCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which lets a second unbind be detected.
   */
  private UserVipCenterActivity target;

  @UiThread
  public UserVipCenterActivity_ViewBinding(UserVipCenterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has a different type, so the layout and the fields must match.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_vip_type, "field 'mRecyclerView'", RecyclerView.class);
    target.mTxtVipPrice = Utils.findRequiredViewAsType(source, R.id.txt_vip_price, "field 'mTxtVipPrice'", TextView.class);
    target.mIvPayByWx = Utils.findRequiredViewAsType(source, R.id.iv_pay_by_wx, "field 'mIvPayByWx'", ImageView.class);
    target.mRlPayByWx = Utils.findRequiredViewAsType(source, R.id.rl_pay_by_wx, "field 'mRlPayByWx'", RelativeLayout.class);
    target.mIvPayByZfb = Utils.findRequiredViewAsType(source, R.id.iv_pay_by_zfb, "field 'mIvPayByZfb'", ImageView.class);
    target.mRlPayByZfb = Utils.findRequiredViewAsType(source, R.id.rl_pay_by_zfb, "field 'mRlPayByZfb'", RelativeLayout.class);
    target.mBtToBuyVip = Utils.findRequiredViewAsType(source, R.id.bt_to_buy_vip, "field 'mBtToBuyVip'", Button.class);
    target.mTxtPayWx = Utils.findRequiredViewAsType(source, R.id.txt_pay_wx, "field 'mTxtPayWx'", TextView.class);
    target.mTxtPayZfb = Utils.findRequiredViewAsType(source, R.id.txt_pay_zfb, "field 'mTxtPayZfb'", TextView.class);
    target.mIvVipBg = Utils.findRequiredViewAsType(source, R.id.iv_vip_bg, "field 'mIvVipBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserVipCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind throws instead of running
    // twice.
    this.target = null;

    // Dropping these references lets the destroyed activity's views be garbage collected.
    target.mRecyclerView = null;
    target.mTxtVipPrice = null;
    target.mIvPayByWx = null;
    target.mRlPayByWx = null;
    target.mIvPayByZfb = null;
    target.mRlPayByZfb = null;
    target.mBtToBuyVip = null;
    target.mTxtPayWx = null;
    target.mTxtPayZfb = null;
    target.mIvVipBg = null;
  }
}
