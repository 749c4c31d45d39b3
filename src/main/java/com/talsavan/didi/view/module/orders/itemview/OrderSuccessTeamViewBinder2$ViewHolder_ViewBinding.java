/*
 * Binds the nine view fields of an `OrderSuccessTeamViewBinder2.ViewHolder` to views in its row
 * layout by resource id, and clears them again on `unbind`. The constructor does every lookup at
 * once, and `unbind` nulls the same nine fields. A binding can be unbound once; a second call
 * throws.
 */
package com.talsavan.didi.view.module.orders.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.talsavan.didi.R;

public class OrderSuccessTeamViewBinder2$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until `unbind`; null means the bindings have already been cleared.
   */
  private OrderSuccessTeamViewBinder2.ViewHolder target;

  @UiThread
  public OrderSuccessTeamViewBinder2$ViewHolder_ViewBinding(
      OrderSuccessTeamViewBinder2.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at construction if the layout lacks the id or the view has another type,
    // so a layout change fails when the row is created.
    target.mIvHotTeamItemsHeader = Utils.findRequiredViewAsType(source, R.id.iv_hot_team_items_header, "field 'mIvHotTeamItemsHeader'", ImageView.class);
    target.mTxtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'mTxtShopName'", TextView.class);
    target.mTxtItemTeamPrice = Utils.findRequiredViewAsType(source, R.id.edit_item_team_price, "field 'mTxtItemTeamPrice'", TextView.class);
    target.mTxtItemName = Utils.findRequiredViewAsType(source, R.id.txt_item_name, "field 'mTxtItemName'", TextView.class);
    target.mRecyclerTeam = Utils.findRequiredViewAsType(source, R.id.recycler_team, "field 'mRecyclerTeam'", RecyclerView.class);
    target.mBtJoinTeam = Utils.findRequiredViewAsType(source, R.id.bt_join_team, "field 'mBtJoinTeam'", Button.class);
    target.mIvOrderSattus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'mIvOrderSattus'", ImageView.class);
    target.mTxtItemTime = Utils.findRequiredViewAsType(source, R.id.txt_item_time, "field 'mTxtItemTime'", TextView.class);
    target.mCvCountdownView = Utils.findRequiredViewAsType(source, R.id.cv_countdownViewTest5, "field 'mCvCountdownView'", CountdownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSuccessTeamViewBinder2.ViewHolder target = this.target;
    // The target is nulled before its fields are cleared, so a second `unbind` hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHotTeamItemsHeader = null;
    target.mTxtShopName = null;
    target.mTxtItemTeamPrice = null;
    target.mTxtItemName = null;
    target.mRecyclerTeam = null;
    target.mBtJoinTeam = null;
    target.mIvOrderSattus = null;
    target.mTxtItemTime = null;
    target.mCvCountdownView = null;
  }
}
