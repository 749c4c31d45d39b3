/*
 * Connects ShopItemsContentViewBinder.ViewHolder to its row view. The constructor finds the name,
 * time and money TextViews by id and stores them on the holder, and unbind clears them again.
 */
package com.talsavan.didi.view.module.didi.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class ShopItemsContentViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private ShopItemsContentViewBinder.ViewHolder target;

  @UiThread
  public ShopItemsContentViewBinder$ViewHolder_ViewBinding(ShopItemsContentViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or is not a TextView, so a layout
    // mismatch fails when the holder is built.
    target.mTxtCommodityName = Utils.findRequiredViewAsType(source, R.id.txt_commodity_name, "field 'mTxtCommodityName'", TextView.class);
    target.mTxtCommodityTime = Utils.findRequiredViewAsType(source, R.id.txt_commodity_time, "field 'mTxtCommodityTime'", TextView.class);
    target.mTxtCommodityMoney = Utils.findRequiredViewAsType(source, R.id.txt_commodity_money, "field 'mTxtCommodityMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopItemsContentViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.mTxtCommodityName = null;
    target.mTxtCommodityTime = null;
    target.mTxtCommodityMoney = null;
  }
}
