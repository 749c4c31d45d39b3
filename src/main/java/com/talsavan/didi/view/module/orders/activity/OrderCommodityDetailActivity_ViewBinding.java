/*
 * Connects each bound field of OrderCommodityDetailActivity to its view. The constructor looks up
 * every id in the source view, checks its type and stores it in the matching activity field.
 * unbind sets the same fields back to null. The activity keeps the Unbinder it gets from
 * ButterKnife.bind and calls unbind once, in onDestroy.
 */
package com.talsavan.didi.view.module.orders.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

/**
 * ButterKnife.bind(activity) finds this class by its name and passes the activity's decor view as
 * the source.
 */
public class OrderCommodityDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings are already cleared.
   */
  private OrderCommodityDetailActivity target;

  /**
   * findRequiredViewAsType throws IllegalStateException if an id is missing or the view has the
   * wrong type, and the quoted field name appears in that message.
   */
  @UiThread
  public OrderCommodityDetailActivity_ViewBinding(OrderCommodityDetailActivity target, View source) {
    this.target = target;

    // If the layout lacks one of these ids, binding stops at that line and the fields below it
    // stay unset.
    target.mIvVoluncher = Utils.findRequiredViewAsType(source, R.id.iv_voluncher, "field 'mIvVoluncher'", ImageView.class);
    target.mTxtCommodityTotalName = Utils.findRequiredViewAsType(source, R.id.txt_commodity_total_name, "field 'mTxtCommodityTotalName'", TextView.class);
    target.mTxtCommodityValide = Utils.findRequiredViewAsType(source, R.id.txt_commodity_valide, "field 'mTxtCommodityValide'", TextView.class);
    target.mTxtSecretNums = Utils.findRequiredViewAsType(source, R.id.txt_secret_nums, "field 'mTxtSecretNums'", TextView.class);
    target.mIvEq = Utils.findRequiredViewAsType(source, R.id.iv_eq, "field 'mIvEq'", ImageView.class);
    target.mRlEq = Utils.findRequiredViewAsType(source, R.id.rl_eq, "field 'mRlEq'", RelativeLayout.class);
    target.mTxtNotice1 = Utils.findRequiredViewAsType(source, R.id.txt_notice1, "field 'mTxtNotice1'", TextView.class);
    target.mRlOrderDetail = Utils.findRequiredViewAsType(source, R.id.rl_order_detail, "field 'mRlOrderDetail'", RelativeLayout.class);
    target.mTxtOrderDetailNotice = Utils.findRequiredViewAsType(source, R.id.txt_order_detail_notice, "field 'mTxtOrderDetailNotice'", TextView.class);
    target.mTxtOrderCommitToRefund = Utils.findRequiredViewAsType(source, R.id.txt_order_commit_to_refund, "field 'mTxtOrderCommitToRefund'", TextView.class);
    target.mTxtCommodityName = Utils.findRequiredViewAsType(source, R.id.txt_commodity_name, "field 'mTxtCommodityName'", TextView.class);
    target.mTxtCommoditySerialNums = Utils.findRequiredViewAsType(source, R.id.txt_commodity_serialNums, "field 'mTxtCommoditySerialNums'", TextView.class);
    target.mTxtCommodityTel = Utils.findRequiredViewAsType(source, R.id.txt_commodity_tel, "field 'mTxtCommodityTel'", TextView.class);
    target.mTxtPayCommodityMinister = Utils.findRequiredViewAsType(source, R.id.txt_pay_commodity_minister, "field 'mTxtPayCommodityMinister'", TextView.class);
    target.mTxtPayCommodityTime = Utils.findRequiredViewAsType(source, R.id.txt_pay_commodity_time, "field 'mTxtPayCommodityTime'", TextView.class);
    target.mTxtCommodityNums = Utils.findRequiredViewAsType(source, R.id.txt_commodity_nums, "field 'mTxtCommodityNums'", TextView.class);
    target.mTxtCommodityPrice = Utils.findRequiredViewAsType(source, R.id.txt_commodity_price, "field 'mTxtCommodityPrice'", TextView.class);
    target.mTxtCommodityOtherMarketerInfo = Utils.findRequiredViewAsType(source, R.id.txt_commodity_other_marketer_info, "field 'mTxtCommodityOtherMarketerInfo'", TextView.class);
    target.mIvCommodityOtherMarketerInfo = Utils.findRequiredViewAsType(source, R.id.iv_commodity_other_marketer_info, "field 'mIvCommodityOtherMarketerInfo'", ImageView.class);
    target.mTxtNotice2 = Utils.findRequiredViewAsType(source, R.id.txt_notice2, "field 'mTxtNotice2'", TextView.class);

    // These three must be ImageViews in the layout, because the activity sets click listeners on
    // them and toggles their visibility.
    target.mIvCommodityOtherMarketerInfoXiaoXin = Utils.findRequiredViewAsType(source, R.id.iv_commodity_other_marketer_info_xiao_xin, "field 'mIvCommodityOtherMarketerInfoXiaoXin'", ImageView.class);
    target.mIvCommodityOtherMarketerInfoWeinXin = Utils.findRequiredViewAsType(source, R.id.iv_commodity_other_marketer_info_wei_xin, "field 'mIvCommodityOtherMarketerInfoWeinXin'", ImageView.class);
    target.mIvCommodityOtherMarketerInfoTel = Utils.findRequiredViewAsType(source, R.id.iv_commodity_other_marketer_info_tel, "field 'mIvCommodityOtherMarketerInfoTel'", ImageView.class);
  }

  /**
   * A second call throws, because the first call has already set target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderCommodityDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so a repeated or nested unbind fails fast.
    this.target = null;

    // After these lines all 23 view fields are null, so the activity must not touch its views
    // after onDestroy.
    target.mIvVoluncher = null;
    target.mTxtCommodityTotalName = null;
    target.mTxtCommodityValide = null;
    target.mTxtSecretNums = null;
    target.mIvEq = null;
    target.mRlEq = null;
    target.mTxtNotice1 = null;
    target.mRlOrderDetail = null;
    target.mTxtOrderDetailNotice = null;
    target.mTxtOrderCommitToRefund = null;
    target.mTxtCommodityName = null;
    target.mTxtCommoditySerialNums = null;
    target.mTxtCommodityTel = null;
    target.mTxtPayCommodityMinister = null;
    target.mTxtPayCommodityTime = null;
    target.mTxtCommodityNums = null;
    target.mTxtCommodityPrice = null;
    target.mTxtCommodityOtherMarketerInfo = null;
    target.mIvCommodityOtherMarketerInfo = null;
    target.mTxtNotice2 = null;
    target.mIvCommodityOtherMarketerInfoXiaoXin = null;
    target.mIvCommodityOtherMarketerInfoWeinXin = null;
    target.mIvCommodityOtherMarketerInfoTel = null;
  }
}
