/*
 * Looks up the eleven views of an order list row from a source view into a
 * MyCommodityOrderBeanViewBinder.ViewHolder and clears them on unbind. Ten lookups check the
 * view's type (TextView, or ImageView for the user header). divider2 is fetched as a plain View
 * with no cast. Construction has to come first, and unbind can run only once; a second call throws
 * IllegalStateException.
 */
package com.talsavan.didi.view.module.orders.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class MyCommodityOrderBeanViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; null afterwards marks the bindings as cleared.
   */
  private MyCommodityOrderBeanViewBinder.ViewHolder target;

  @UiThread
  public MyCommodityOrderBeanViewBinder$ViewHolder_ViewBinding(
      MyCommodityOrderBeanViewBinder.ViewHolder target, View source) {
    this.target = target;

    target.mTxtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'mTxtShopName'", TextView.class);
    target.mTxtOrderStatus = Utils.findRequiredViewAsType(source, R.id.txt_order_status, "field 'mTxtOrderStatus'", TextView.class);
    // mTxtUserHeader is an ImageView despite its prefix, so the view at that id must be an
    // ImageView or the lookup fails.
    target.mTxtUserHeader = Utils.findRequiredViewAsType(source, R.id.txt_user_header, "field 'mTxtUserHeader'", ImageView.class);
    target.mTxtCommodityName = Utils.findRequiredViewAsType(source, R.id.txt_commodity_name, "field 'mTxtCommodityName'", TextView.class);
    target.mTxtCommodityValide = Utils.findRequiredViewAsType(source, R.id.txt_commodity_valide, "field 'mTxtCommodityValide'", TextView.class);
    target.mTxtCommodityTeamPrice = Utils.findRequiredViewAsType(source, R.id.txt_commodity_team_price, "field 'mTxtCommodityTeamPrice'", TextView.class);
    target.mTxtCommodityOriginalPrice = Utils.findRequiredViewAsType(source, R.id.txt_commodity_original_price, "field 'mTxtCommodityOriginalPrice'", TextView.class);
    target.mTxtCommodityNums = Utils.findRequiredViewAsType(source, R.id.txt_commodity_nums, "field 'mTxtCommodityNums'", TextView.class);
    target.mTxtOrderHandler2 = Utils.findRequiredViewAsType(source, R.id.txt_order_hanlder2, "field 'mTxtOrderHandler2'", TextView.class);
    target.mTxtOrderHandler1 = Utils.findRequiredViewAsType(source, R.id.txt_order_hanlder1, "field 'mTxtOrderHandler1'", TextView.class);
    // findRequiredView returns the view without a cast, which matches the plain View field, so
    // only the id has to exist.
    target.divider2 = Utils.findRequiredView(source, R.id.divider2, "field 'divider2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommodityOrderBeanViewBinder.ViewHolder target = this.target;
    // Throwing here is what prevents a second unbind from going unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the holder is released even though its fields are nulled
    // through the local copy.
    this.target = null;

    // Each assignment drops the holder's reference to one row view.
    target.mTxtShopName = null;
    target.mTxtOrderStatus = null;
    target.mTxtUserHeader = null;
    target.mTxtCommodityName = null;
    target.mTxtCommodityValide = null;
    target.mTxtCommodityTeamPrice = null;
    target.mTxtCommodityOriginalPrice = null;
    target.mTxtCommodityNums = null;
    target.mTxtOrderHandler2 = null;
    target.mTxtOrderHandler1 = null;
    target.divider2 = null;
  }
}
