/*
 * Wires the views of one followed-shop row into a MyCollectShopListViewBinder.ViewHolder and later
 * releases them. The constructor resolves each view by id from the source view, checking its type
 * against the field's type. unbind clears the target reference first and then nulls every field,
 * so any later unbind call throws.
 */
package com.talsavan.didi.view.module.mine.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;
import com.talsavan.didi.view.widget.bar.BaseRatingBar;

public class MyCollectShopListViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private MyCollectShopListViewBinder.ViewHolder target;

  @UiThread
  public MyCollectShopListViewBinder$ViewHolder_ViewBinding(
      MyCollectShopListViewBinder.ViewHolder target, View source) {
    this.target = target;

    target.mIvSellerHeader = Utils.findRequiredViewAsType(source, R.id.iv_seller_header, "field 'mIvSellerHeader'", ImageView.class);
    target.mIvSellerName = Utils.findRequiredViewAsType(source, R.id.iv_seller_name, "field 'mIvSellerName'", TextView.class);
    // The rating bar is resolved as the custom BaseRatingBar type, so a layout using any other
    // class for this id fails here.
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.BaseRatingBar_seller, "field 'mRatingBar'", BaseRatingBar.class);
    target.mTxtDidiPrice = Utils.findRequiredViewAsType(source, R.id.txt_didi_price, "field 'mTxtDidiPrice'", TextView.class);
    target.mIvDidiNewSeller = Utils.findRequiredViewAsType(source, R.id.iv_didi_new_seller, "field 'mIvDidiNewSeller'", ImageView.class);
    target.mTxtDidiSellerLocation = Utils.findRequiredViewAsType(source, R.id.txt_didi_seller_location, "field 'mTxtDidiSellerLocation'", TextView.class);
    // This info block is the view that later gets its own click listener for opening the seller
    // page.
    target.mSellerInfo = Utils.findRequiredViewAsType(source, R.id.rl_seller_info, "field 'mSellerInfo'", RelativeLayout.class);
    target.mTxtSellerDistance = Utils.findRequiredViewAsType(source, R.id.txt_seller_distance, "field 'mTxtSellerDistance'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    MyCollectShopListViewBinder.ViewHolder target = this.target;
    // A cleared target shows that the bindings were already released; a repeated call raises an
    // error instead of passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvSellerHeader = null;
    target.mIvSellerName = null;
    target.mRatingBar = null;
    target.mTxtDidiPrice = null;
    target.mIvDidiNewSeller = null;
    target.mTxtDidiSellerLocation = null;
    target.mSellerInfo = null;
    target.mTxtSellerDistance = null;
  }
}
