/*
 * Looks up the seven views of a team-order row by resource id, casts each to its declared type and
 * stores it in the matching field of the holder. unbind later clears those same fields. The
 * constructor must run before the holder's fields are read, and unbind may run only once per
 * instance.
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

import cn.iwgang.countdownview.CountdownView;

import com.talsavan.didi.R;

public class CommodityTeamDtailsViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private CommodityTeamDtailsViewBinder.ViewHolder target;

  @UiThread
  public CommodityTeamDtailsViewBinder$ViewHolder_ViewBinding(
      CommodityTeamDtailsViewBinder.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted field name is used only in that error message.
    target.mCvCountdownView = Utils.findRequiredViewAsType(source, R.id.cv_countdownViewTest5, "field 'mCvCountdownView'", CountdownView.class);
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'", ImageView.class);
    target.mTxtTeamLeaderName = Utils.findRequiredViewAsType(source, R.id.txt_team_leader_name, "field 'mTxtTeamLeaderName'", TextView.class);
    target.mTxtCommodityPrice = Utils.findRequiredViewAsType(source, R.id.txt_commodity_price, "field 'mTxtCommodityPrice'", TextView.class);
    target.mTxtTeamNumsAndTeamTima = Utils.findRequiredViewAsType(source, R.id.txt_team_nums_and_team_tima, "field 'mTxtTeamNumsAndTeamTima'", TextView.class);
    target.mTxtJoinTeam = Utils.findRequiredViewAsType(source, R.id.txt_join_team, "field 'mTxtJoinTeam'", TextView.class);
    target.mRlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mRlContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityTeamDtailsViewBinder.ViewHolder target = this.target;
    // A second unbind fails this check because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.mCvCountdownView = null;
    target.mIvHeader = null;
    target.mTxtTeamLeaderName = null;
    target.mTxtCommodityPrice = null;
    target.mTxtTeamNumsAndTeamTima = null;
    target.mTxtJoinTeam = null;
    target.mRlContainer = null;
  }
}
