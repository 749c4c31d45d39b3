/*
 * Connects each widget field of the team-buy notice row's view holder to its view in the inflated
 * layout by resource id, and unbind clears those fields again. The holder's constructor triggers
 * this through ButterKnife.bind, so the fields are set before any of its own code runs.
 */
package com.talsavan.didi.view.module.seller.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class TeamBuyNoticeInfoBeanViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private TeamBuyNoticeInfoBeanViewBinder.ViewHolder target;

  @UiThread
  public TeamBuyNoticeInfoBeanViewBinder$ViewHolder_ViewBinding(
      TeamBuyNoticeInfoBeanViewBinder.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the layout or the view has a different type.
    // The quoted text names the field in that error message.
    target.mEditItemSinglePrice = Utils.findRequiredViewAsType(source, R.id.edit_item_single_price, "field 'mEditItemSinglePrice'", EditText.class);
    target.mEditItemTeamPrice = Utils.findRequiredViewAsType(source, R.id.edit_item_team_price, "field 'mEditItemTeamPrice'", EditText.class);
    target.mEditCommodityDetails = Utils.findRequiredViewAsType(source, R.id.edit_commodityDetails, "field 'mEditCommodityDetails'", EditText.class);
    target.mTxtItemsStartTime = Utils.findRequiredViewAsType(source, R.id.txt_items_start_time, "field 'mTxtItemsStartTime'", TextView.class);
    target.mTxtItemsEndTime = Utils.findRequiredViewAsType(source, R.id.txt_items_end_time, "field 'mTxtItemsEndTime'", TextView.class);
    target.mBtAddMoreItems = Utils.findRequiredViewAsType(source, R.id.bt_add_more_items, "field 'mBtAddMoreItems'", Button.class);
    target.mTxtTotalMoney = Utils.findRequiredViewAsType(source, R.id.txt_total_money, "field 'mTxtTotalMoney'", TextView.class);
    // The divider is only held as a plain View, so this lookup has no type check.
    target.viewDivicer = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivicer'");
    target.mTxtTotalMoneyTitle = Utils.findRequiredViewAsType(source, R.id.txt_total_money_title, "field 'mTxtTotalMoneyTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamBuyNoticeInfoBeanViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means only the first unbind succeeds. The view fields are then
    // nulled so the holder drops its references to the views.
    this.target = null;

    target.mEditItemSinglePrice = null;
    target.mEditItemTeamPrice = null;
    target.mEditCommodityDetails = null;
    target.mTxtItemsStartTime = null;
    target.mTxtItemsEndTime = null;
    target.mBtAddMoreItems = null;
    target.mTxtTotalMoney = null;
    target.viewDivicer = null;
    target.mTxtTotalMoneyTitle = null;
  }
}
