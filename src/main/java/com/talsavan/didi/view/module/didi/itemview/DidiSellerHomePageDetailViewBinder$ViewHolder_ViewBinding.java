/*
 * Binds the view fields of a seller detail ViewHolder to views in its item layout, and later
 * clears them. The constructor looks up eleven fields by resource id and required type, and unbind
 * sets the same eleven fields back to null. The two lists match field for field, so a field added
 * to the holder must be added to both.
 */
package com.talsavan.didi.view.module.didi.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;
import com.talsavan.didi.weight.ButtonFunctionExtendLayout;

/**
 * Keeps its target from construction until unbind, and can unbind that one holder only once.
 */
public class DidiSellerHomePageDetailViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private DidiSellerHomePageDetailViewBinder.ViewHolder target;

  /**
   * Runs on the UI thread with source as the inflated item root. Each lookup throws an exception
   * naming the field when the id is not found under source or the view is not of the requested
   * type, so a layout that lacks any of these ids fails here instead of later.
   */
  @UiThread
  public DidiSellerHomePageDetailViewBinder$ViewHolder_ViewBinding(
      DidiSellerHomePageDetailViewBinder.ViewHolder target, View source) {
    this.target = target;

    target.mDidiSellerHomePageDetailReportErrorIv = Utils.findRequiredViewAsType(source, R.id.didi_seller_home_page_detail_report_error_iv, "field 'mDidiSellerHomePageDetailReportErrorIv'", ImageView.class);
    target.mDidiSellerHomePageDetailTitleRl = Utils.findRequiredViewAsType(source, R.id.didi_seller_home_page_detail_title_rl, "field 'mDidiSellerHomePageDetailTitleRl'", RelativeLayout.class);
    target.mDidiSellerHomePageDetailMarketInfoExtendLayout = Utils.findRequiredViewAsType(source, R.id.didi_seller_home_page_detail_market_info_extend_layout, "field 'mDidiSellerHomePageDetailMarketInfoExtendLayout'", ButtonFunctionExtendLayout.class);
    target.mDidiSellerHomePageDetailCertificateInfoExtendLayout = Utils.findRequiredViewAsType(source, R.id.didi_seller_home_page_detail_certificate_info_extend_layout, "field 'mDidiSellerHomePageDetailCertificateInfoExtendLayout'", ButtonFunctionExtendLayout.class);
    target.mDidiSellerHomePageDetailCertificatePhotoRecycler = Utils.findRequiredViewAsType(source, R.id.didi_seller_home_page_detail_certificate_photo_recycler, "field 'mDidiSellerHomePageDetailCertificatePhotoRecycler'", RecyclerView.class);
    target.mDidiSellerHomePageDetailServicePriceExtendLayout = Utils.findRequiredViewAsType(source, R.id.didi_seller_home_page_detail_service_price_extend_layout, "field 'mDidiSellerHomePageDetailServicePriceExtendLayout'", ButtonFunctionExtendLayout.class);
    target.mDidiSellerHomePageDetailWorkerTimeTxt = Utils.findRequiredViewAsType(source, R.id.didi_seller_home_page_detail_worker_time_txt, "field 'mDidiSellerHomePageDetailWorkerTimeTxt'", TextView.class);
    target.mDidiSellerHomePageDetailHardwareListRecycler = Utils.findRequiredViewAsType(source, R.id.didi_seller_home_page_detail_hardware_list_recycler, "field 'mDidiSellerHomePageDetailHardwareListRecycler'", RecyclerView.class);
    target.mDidiSellerHomePageDetailHardwareListRl = Utils.findRequiredViewAsType(source, R.id.didi_seller_home_page_detail_hardware_list_rl, "field 'mDidiSellerHomePageDetailHardwareListRl'", RelativeLayout.class);
    target.mDidiSellerHomePageDetailSellerReportsExtendLayout = Utils.findRequiredViewAsType(source, R.id.didi_seller_home_page_detail_seller_reports_extend_layout, "field 'mDidiSellerHomePageDetailSellerReportsExtendLayout'", ButtonFunctionExtendLayout.class);
    target.mDidiSellerHomePageDetailJoinXiaoXinGroupImage = Utils.findRequiredViewAsType(source, R.id.didi_seller_home_page_detail_join_xiaoxinGroupImage, "field 'mDidiSellerHomePageDetailJoinXiaoXinGroupImage'", ButtonFunctionExtendLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DidiSellerHomePageDetailViewBinder.ViewHolder target = this.target;
    // A second unbind call reaches this check because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that the check above stays accurate for later
    // calls.
    this.target = null;

    // Nulling every bound field removes the holder's references to the item's views.
    target.mDidiSellerHomePageDetailReportErrorIv = null;
    target.mDidiSellerHomePageDetailTitleRl = null;
    target.mDidiSellerHomePageDetailMarketInfoExtendLayout = null;
    target.mDidiSellerHomePageDetailCertificateInfoExtendLayout = null;
    target.mDidiSellerHomePageDetailCertificatePhotoRecycler = null;
    target.mDidiSellerHomePageDetailServicePriceExtendLayout = null;
    target.mDidiSellerHomePageDetailWorkerTimeTxt = null;
    target.mDidiSellerHomePageDetailHardwareListRecycler = null;
    target.mDidiSellerHomePageDetailHardwareListRl = null;
    target.mDidiSellerHomePageDetailSellerReportsExtendLayout = null;
    target.mDidiSellerHomePageDetailJoinXiaoXinGroupImage = null;
  }
}
