/*
 * Assigns the header ViewHolder's ten view fields from views found by id under the row's root
 * view, and sets them back to null on unbind. ButterKnife.bind in the holder's constructor finds
 * this class by the holder's class name plus "_ViewBinding" and calls its constructor. The
 * instance keeps the holder as target until unbind() clears it.
 */
package com.talsavan.didi.view.module.didi.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class CommodityDetailHeaderViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here and later cleared. It becomes null after unbind(), which
   * is what makes a second unbind() throw.
   */
  private CommodityDetailHeaderViewBinder.ViewHolder target;

  @UiThread
  public CommodityDetailHeaderViewBinder$ViewHolder_ViewBinding(
      CommodityDetailHeaderViewBinder.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing from the layout or
    // the view is not of the given class. The quoted field name is used only in that message.
    target.mIvSellerDetailHeader = Utils.findRequiredViewAsType(source, R.id.iv_seller_detail_header, "field 'mIvSellerDetailHeader'", ImageView.class);
    target.mTxtSellerDetailName = Utils.findRequiredViewAsType(source, R.id.txt_seller_detail_name, "field 'mTxtSellerDetailName'", TextView.class);
    target.mTxtCommodityName = Utils.findRequiredViewAsType(source, R.id.txt_commodity_name, "field 'mTxtCommodityName'", TextView.class);
    target.mRlSellerInfo = Utils.findRequiredViewAsType(source, R.id.rl_seller_info, "field 'mRlSellerInfo'", RelativeLayout.class);
    target.mTxtAnyTimeRefund = Utils.findRequiredViewAsType(source, R.id.txt_any_time_refund, "field 'mTxtAnyTimeRefund'", TextView.class);
    target.mTxtExpireRefund = Utils.findRequiredViewAsType(source, R.id.txt_expire_refund, "field 'mTxtExpireRefund'", TextView.class);
    target.mTxtAlreadySellerCount = Utils.findRequiredViewAsType(source, R.id.txt_already_seller_count, "field 'mTxtAlreadySellerCount'", TextView.class);
    target.mTxtSellerDetailLocation = Utils.findRequiredViewAsType(source, R.id.txt_seller_detail_location, "field 'mTxtSellerDetailLocation'", TextView.class);
    // The telephone view is cast to ImageView, matching the holder field's declared type, so the
    // layout must use an image view for this id.
    target.mTxtSellerDetailTelephone = Utils.findRequiredViewAsType(source, R.id.txt_seller_detail_telephone, "field 'mTxtSellerDetailTelephone'", ImageView.class);
    target.mTxtCommodityOriginalPrice = Utils.findRequiredViewAsType(source, R.id.txt_commodity_price, "field 'mTxtCommodityOriginalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityDetailHeaderViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSellerDetailHeader = null;
    target.mTxtSellerDetailName = null;
    target.mTxtCommodityName = null;
    target.mRlSellerInfo = null;
    target.mTxtAnyTimeRefund = null;
    target.mTxtExpireRefund = null;
    target.mTxtAlreadySellerCount = null;
    target.mTxtSellerDetailLocation = null;
    target.mTxtSellerDetailTelephone = null;
    target.mTxtCommodityOriginalPrice = null;
  }
}
