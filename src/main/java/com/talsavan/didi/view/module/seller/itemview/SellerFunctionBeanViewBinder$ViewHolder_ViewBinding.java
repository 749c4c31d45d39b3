/*
 * Wires the twelve views of a function-panel row into a SellerFunctionBeanViewBinder.ViewHolder,
 * and unbind clears them again. The constructor looks up each view by id in the row's root and
 * assigns it to the matching holder field. unbind nulls those same fields and may run only once
 * per binding.
 */
package com.talsavan.didi.view.module.seller.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.GridLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class SellerFunctionBeanViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, which marks the binding as
   * cleared.
   */
  private SellerFunctionBeanViewBinder.ViewHolder holder;

  @UiThread
  public SellerFunctionBeanViewBinder$ViewHolder_ViewBinding(SellerFunctionBeanViewBinder.ViewHolder holder,
      View source) {
    this.holder = holder;

    // Each lookup throws if the id is absent from source or the view there has another type, and
    // the message names the field, so a layout mismatch fails here instead of surfacing later as a
    // null field.
    holder.mTxtSellerName = Utils.findRequiredViewAsType(source, R.id.txt_seller_name, "field 'mTxtSellerName'", TextView.class);
    holder.mTxtZingScanner = Utils.findRequiredViewAsType(source, R.id.txt_zing_scanner, "field 'mTxtZingScanner'", TextView.class);
    holder.mTxtInputCode = Utils.findRequiredViewAsType(source, R.id.txt_input_code, "field 'mTxtInputCode'", TextView.class);
    holder.mTxtSellerManagerAsset = Utils.findRequiredViewAsType(source, R.id.txt_seller_manager_asset, "field 'mTxtSellerManagerAsset'", TextView.class);
    holder.mTxtSellerManagerOrder = Utils.findRequiredViewAsType(source, R.id.txt_seller_manager_order, "field 'mTxtSellerManagerOrder'", TextView.class);
    holder.mTxtSellerManagerShop = Utils.findRequiredViewAsType(source, R.id.txt_seller_manager_shop, "field 'mTxtSellerManagerShop'", TextView.class);
    holder.mTxtSellerManagerComployee = Utils.findRequiredViewAsType(source, R.id.txt_seller_manager_comployee, "field 'mTxtSellerManagerComployee'", TextView.class);
    holder.mTxtSellerManagerTeamBuy = Utils.findRequiredViewAsType(source, R.id.txt_seller_manager_team_buy, "field 'mTxtSellerManagerTeamBuy'", TextView.class);
    holder.mTxtSellerManagerFlagUser = Utils.findRequiredViewAsType(source, R.id.txt_seller_manager_flag_user, "field 'mTxtSellerManagerFlagUser'", TextView.class);
    holder.mGridLayout = Utils.findRequiredViewAsType(source, R.id.grid_layout_func, "field 'mGridLayout'", GridLayout.class);
    holder.mTxtSellerManagerMore = Utils.findRequiredViewAsType(source, R.id.txt_seller_manager_more, "field 'mTxtSellerManagerMore'", TextView.class);
    holder.mTxtSellerManagerBusinessCard = Utils.findRequiredViewAsType(source, R.id.txt_seller_manager_business_card, "field 'mTxtSellerManagerBusinessCard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the holder into a local before the field is cleared, so its views can still be nulled
    // afterwards.
    SellerFunctionBeanViewBinder.ViewHolder holder = this.holder;
    // A second call finds the field already null and throws instead of silently doing nothing.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Drops the holder's references to the views, so the row's view tree is no longer reachable
    // through this holder.
    holder.mTxtSellerName = null;
    holder.mTxtZingScanner = null;
    holder.mTxtInputCode = null;
    holder.mTxtSellerManagerAsset = null;
    holder.mTxtSellerManagerOrder = null;
    holder.mTxtSellerManagerShop = null;
    holder.mTxtSellerManagerComployee = null;
    holder.mTxtSellerManagerTeamBuy = null;
    holder.mTxtSellerManagerFlagUser = null;
    holder.mGridLayout = null;
    holder.mTxtSellerManagerMore = null;
    holder.mTxtSellerManagerBusinessCard = null;
  }
}
