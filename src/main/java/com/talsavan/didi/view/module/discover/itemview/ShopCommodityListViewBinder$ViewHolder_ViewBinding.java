/*
 * Looks up the five views of a shop commodity row in the given root view and stores them in the
 * ViewHolder's fields, and unbind clears them. The stored target doubles as a flag, so a binding
 * can be unbound only once.
 */
package com.talsavan.didi.view.module.discover.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class ShopCommodityListViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private ShopCommodityListViewBinder.ViewHolder target;

  @UiThread
  public ShopCommodityListViewBinder$ViewHolder_ViewBinding(ShopCommodityListViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvCommodityHeader = Utils.findRequiredViewAsType(source, R.id.iv_commodity_header, "field 'mIvCommodityHeader'", ImageView.class);
    target.mTxtCommodityName = Utils.findRequiredViewAsType(source, R.id.txt_commodity_name, "field 'mTxtCommodityName'", TextView.class);
    target.mTxtCommodityTeamPrice = Utils.findRequiredViewAsType(source, R.id.txt_commodity_team_price, "field 'mTxtCommodityTeamPrice'", TextView.class);
    target.mRlShopCommodity = Utils.findRequiredViewAsType(source, R.id.rl_shopCommodity, "field 'mRlShopCommodity'", RelativeLayout.class);
    // rb_checked must be a CheckBox in the layout, because the owning binder shows the selection
    // through it.
    target.mRbChecked = Utils.findRequiredViewAsType(source, R.id.rb_checked, "field 'mRbChecked'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCommodityListViewBinder.ViewHolder target = this.target;
    // target is null after the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view references lets the row's views be collected while the holder object
    // remains.
    target.mIvCommodityHeader = null;
    target.mTxtCommodityName = null;
    target.mTxtCommodityTeamPrice = null;
    target.mRlShopCommodity = null;
    target.mRbChecked = null;
  }
}
