/*
 * Attaches the views of UserGetArtificerHeadImagsBeanViewBinder.ViewHolder. The constructor finds
 * the detail row, avatar grid, header layout, price row and divider in the inflated item by id and
 * assigns them to the holder. unbind detaches the holder and nulls each field so it stops
 * referencing them.
 */
package com.talsavan.didi.view.module.didi.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;
import com.talsavan.didi.weight.ButtonFunctionExtendLayout;

public class UserGetArtificerHeadImagsBeanViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private UserGetArtificerHeadImagsBeanViewBinder.ViewHolder target;

  @UiThread
  public UserGetArtificerHeadImagsBeanViewBinder$ViewHolder_ViewBinding(
      UserGetArtificerHeadImagsBeanViewBinder.ViewHolder target, View source) {
    this.target = target;

    target.mExtendArtificerDetail = Utils.findRequiredViewAsType(source, R.id.extend_artificer_detail, "field 'mExtendArtificerDetail'", ButtonFunctionExtendLayout.class);
    target.mShopHomeRecyclerCertificateHeader = Utils.findRequiredViewAsType(source, R.id.shop_home_recycler_certificate_header, "field 'mShopHomeRecyclerCertificateHeader'", RecyclerView.class);
    target.mLlHeader = Utils.findRequiredViewAsType(source, R.id.shop_home_ll_certificate_header, "field 'mLlHeader'", LinearLayout.class);
    // The price field is looked up as a ButtonFunctionExtendLayout, matching the holder's declared
    // type; a missing id or a mismatched class throws here.
    target.mTxtServicePrice = Utils.findRequiredViewAsType(source, R.id.txt_service_price, "field 'mTxtServicePrice'", ButtonFunctionExtendLayout.class);
    // The divider only needs View methods, so it is fetched without a cast.
    target.mShopHomeViewDivider1 = Utils.findRequiredView(source, R.id.shop_home_view_divider1, "field 'mShopHomeViewDivider1'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserGetArtificerHeadImagsBeanViewBinder.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExtendArtificerDetail = null;
    target.mShopHomeRecyclerCertificateHeader = null;
    target.mLlHeader = null;
    target.mTxtServicePrice = null;
    target.mShopHomeViewDivider1 = null;
  }
}
