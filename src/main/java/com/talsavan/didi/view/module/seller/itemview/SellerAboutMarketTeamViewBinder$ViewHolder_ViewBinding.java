/*
 * Fills the nine view fields of SellerAboutMarketTeamViewBinder.ViewHolder from a team row, and
 * nulls them on unbind. ButterKnife.bind at the start of the holder's constructor runs this
 * constructor. Because that happens before the holder configures mRecyclerTeam, the field is
 * already set when it is used there.
 */
package com.talsavan.didi.view.module.seller.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.talsavan.didi.R;

public class SellerAboutMarketTeamViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind. Unbind uses that null to detect a repeated
   * call.
   */
  private SellerAboutMarketTeamViewBinder.ViewHolder holder;

  @UiThread
  public SellerAboutMarketTeamViewBinder$ViewHolder_ViewBinding(SellerAboutMarketTeamViewBinder.ViewHolder holder, View source) {
    this.holder = holder;

    holder.mIvHotTeamItemsHeader = Utils.findRequiredViewAsType(source, R.id.iv_hot_team_items_header, "field 'mIvHotTeamItemsHeader'", ImageView.class);
    holder.mTxtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'mTxtShopName'", TextView.class);
    holder.mTxtItemNums = Utils.findRequiredViewAsType(source, R.id.txt_item_nums, "field 'mTxtItemNums'", TextView.class);
    // The price field is looked up under the id edit_item_team_price, typed as a TextView.
    holder.mTxtItemTeamPrice = Utils.findRequiredViewAsType(source, R.id.edit_item_team_price, "field 'mTxtItemTeamPrice'", TextView.class);
    holder.mTxtItemName = Utils.findRequiredViewAsType(source, R.id.txt_item_name, "field 'mTxtItemName'", TextView.class);
    holder.mRecyclerTeam = Utils.findRequiredViewAsType(source, R.id.recycler_team, "field 'mRecyclerTeam'", RecyclerView.class);
    holder.mBtJoinTeam = Utils.findRequiredViewAsType(source, R.id.bt_join_team, "field 'mBtJoinTeam'", Button.class);
    holder.mRlTeam = Utils.findRequiredViewAsType(source, R.id.rl_team, "field 'mRlTeam'", RelativeLayout.class);
    // CountdownView comes from the cn.iwgang countdownview library. A view missing under any of
    // these ids, or of another type, throws while the holder is being built.
    holder.mCvCountdownView = Utils.findRequiredViewAsType(source, R.id.cv_countdownViewTest5, "field 'mCvCountdownView'", CountdownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerAboutMarketTeamViewBinder.ViewHolder holder = this.holder;
    // A second unbind throws IllegalStateException, because the first call already nulled holder.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mIvHotTeamItemsHeader = null;
    holder.mTxtShopName = null;
    holder.mTxtItemNums = null;
    holder.mTxtItemTeamPrice = null;
    holder.mTxtItemName = null;
    holder.mRecyclerTeam = null;
    holder.mBtJoinTeam = null;
    holder.mRlTeam = null;
    holder.mCvCountdownView = null;
  }
}
