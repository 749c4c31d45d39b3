/*
 * Fills the eight view fields of a ShopCommodityViewBinder.ViewHolder by looking up each id in the
 * row view and checking its class. Any missing id or wrong view type throws at construction.
 * unbind nulls all eight fields and clears the holder reference. Calling unbind a second time
 * throws IllegalStateException.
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

public class ShopCommodityViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private ShopCommodityViewBinder.ViewHolder holder;

  @UiThread
  public ShopCommodityViewBinder$ViewHolder_ViewBinding(ShopCommodityViewBinder.ViewHolder holder, View view) {
    this.holder = holder;

    holder.mIvCommodityHeader = Utils.findRequiredViewAsType(view, R.id.iv_commodity_header, "field 'mIvCommodityHeader'", ImageView.class);
    holder.mTxtCommodityAlreadyBuy = Utils.findRequiredViewAsType(view, R.id.txt_commodity_already_buy, "field 'mTxtCommodityAlreadyBuy'", TextView.class);
    holder.mTxtCommodityItems = Utils.findRequiredViewAsType(view, R.id.txt_commodity_items, "field 'mTxtCommodityItems'", TextView.class);
    holder.mTxtCommodityOriginalPrice = Utils.findRequiredViewAsType(view, R.id.txt_commodity_original_price, "field 'mTxtCommodityOriginalPrice'", TextView.class);
    holder.mTxtCommodityTeamPrice = Utils.findRequiredViewAsType(view, R.id.txt_commodity_team_price, "field 'mTxtCommodityTeamPrice'", TextView.class);
    holder.mTxtCommodityTeamPeopleNums = Utils.findRequiredViewAsType(view, R.id.txt_commodity_team_people_nums, "field 'mTxtCommodityTeamPeopleNums'", TextView.class);
    // The row's RelativeLayout, on which ShopCommodityViewBinder sets the click that opens the
    // commodity detail.
    holder.mRlShopCommodity = Utils.findRequiredViewAsType(view, R.id.rl_shopCommodity, "field 'mRlShopCommodity'", RelativeLayout.class);
    // The field named mIvECoupon is looked up under the id iv_mine_e_coupon.
    holder.mIvECoupon = Utils.findRequiredViewAsType(view, R.id.iv_mine_e_coupon, "field 'mIvECoupon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCommodityViewBinder.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first makes any later unbind call hit the null check and throw.
    this.holder = null;

    holder.mIvCommodityHeader = null;
    holder.mTxtCommodityAlreadyBuy = null;
    holder.mTxtCommodityItems = null;
    holder.mTxtCommodityOriginalPrice = null;
    holder.mTxtCommodityTeamPrice = null;
    holder.mTxtCommodityTeamPeopleNums = null;
    holder.mRlShopCommodity = null;
    holder.mIvECoupon = null;
  }
}
