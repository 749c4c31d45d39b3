/*
 * Connects the notice ViewHolder's sixteen view fields to views found by id under the row's root,
 * and nulls them again on unbind. It is reached through ButterKnife.bind in the holder's
 * constructor, which runs before the holder sets up its nested list. So every field, mRecyclerView
 * included, is set by then. The target reference is the only state: unbind() clears it first and
 * then each field, so the binding can be released once.
 */
package com.talsavan.didi.view.module.didi.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;

public class CommodityDetailNoticeViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run; a second call then finds null and throws.
   */
  private CommodityDetailNoticeViewBinder.ViewHolder target;

  @UiThread
  public CommodityDetailNoticeViewBinder$ViewHolder_ViewBinding(
      CommodityDetailNoticeViewBinder.ViewHolder target, View source) {
    this.target = target;

    // The nested list view must be a DidiRecyclerView in the layout, or the lookup throws
    // IllegalStateException.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_items_content, "field 'mRecyclerView'", DidiRecyclerView.class);
    // Each lookup fails with IllegalStateException naming the quoted field when the inflated row
    // has no view with that id.
    target.mTxtCommodityContentDetails = Utils.findRequiredViewAsType(source, R.id.txt_commodity_content_details, "field 'mTxtCommodityContentDetails'", TextView.class);
    target.mRlCommodityContent = Utils.findRequiredViewAsType(source, R.id.rl_commodity_content, "field 'mRlCommodityContent'", RelativeLayout.class);
    target.mTxtCommodityStartEndTime = Utils.findRequiredViewAsType(source, R.id.txt_commodity_start_end_time, "field 'mTxtCommodityStartEndTime'", TextView.class);
    target.mTxtTaocanUseTime = Utils.findRequiredViewAsType(source, R.id.txt_taocan_use_time, "field 'mTxtTaocanUseTime'", TextView.class);
    target.mTxtCommodityUseShareRange = Utils.findRequiredViewAsType(source, R.id.txt_commodity_use_share_range, "field 'mTxtCommodityUseShareRange'", TextView.class);
    target.mTxtCommodityPeople = Utils.findRequiredViewAsType(source, R.id.txt_commodity_people, "field 'mTxtCommodityPeople'", TextView.class);
    target.mTxtCommodityUseRange = Utils.findRequiredViewAsType(source, R.id.txt_commodity_use_range, "field 'mTxtCommodityUseRange'", TextView.class);
    target.mTxtCommodityUseLimit = Utils.findRequiredViewAsType(source, R.id.txt_commodity_use_limit, "field 'mTxtCommodityUseLimit'", TextView.class);
    target.mTxtCommodityAppointmentInfo1 = Utils.findRequiredViewAsType(source, R.id.txt_commodity_appointment_info1, "field 'mTxtCommodityAppointmentInfo1'", TextView.class);
    target.mTxtCommodityUseTimes = Utils.findRequiredViewAsType(source, R.id.txt_commodity_use_times, "field 'mTxtCommodityUseTimes'", TextView.class);
    // This view and the next four, together with the use-range and use-limit views above, are the
    // seven that the binder shows only for commodity type 2 and hides otherwise.
    target.mTxtCommodityUseItmesTitle = Utils.findRequiredViewAsType(source, R.id.txt_commodity_use_items_title, "field 'mTxtCommodityUseItmesTitle'", TextView.class);
    target.mTxtCommodity2ReducePrice = Utils.findRequiredViewAsType(source, R.id.txt_commodity_2_reduce_price, "field 'mTxtCommodity2ReducePrice'", TextView.class);
    target.mTxtCommodity2Title = Utils.findRequiredViewAsType(source, R.id.txt_commodity_2_title, "field 'mTxtCommodity2Title'", TextView.class);
    target.mTxtCommodityUseLimitTitle = Utils.findRequiredViewAsType(source, R.id.txt_commodity_use_limit_title, "field 'mTxtCommodityUseLimitTitle'", TextView.class);
    target.mTxtCommodityUseRangeTitle = Utils.findRequiredViewAsType(source, R.id.txt_commodity_use_range_title, "field 'mTxtCommodityUseRangeTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityDetailNoticeViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views.
    target.mRecyclerView = null;
    target.mTxtCommodityContentDetails = null;
    target.mRlCommodityContent = null;
    target.mTxtCommodityStartEndTime = null;
    target.mTxtTaocanUseTime = null;
    target.mTxtCommodityUseShareRange = null;
    target.mTxtCommodityPeople = null;
    target.mTxtCommodityUseRange = null;
    target.mTxtCommodityUseLimit = null;
    target.mTxtCommodityAppointmentInfo1 = null;
    target.mTxtCommodityUseTimes = null;
    target.mTxtCommodityUseItmesTitle = null;
    target.mTxtCommodity2ReducePrice = null;
    target.mTxtCommodity2Title = null;
    target.mTxtCommodityUseLimitTitle = null;
    target.mTxtCommodityUseRangeTitle = null;
  }
}
