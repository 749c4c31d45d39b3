/*
 * Finds the team-list heading's two text views by id and assigns each to the holder with a type
 * check; unbind clears both again. unbind throws on a second call because target is already null.
 */
package com.talsavan.didi.view.module.didi.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class CommodityTitleTeamNumsViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private CommodityTitleTeamNumsViewBinder.ViewHolder target;

  @UiThread
  public CommodityTitleTeamNumsViewBinder$ViewHolder_ViewBinding(
      CommodityTitleTeamNumsViewBinder.ViewHolder target, View source) {
    this.target = target;

    // Throws if either id is missing from source or belongs to a view of a different class.
    target.mTxtBuildCommodityTeam = Utils.findRequiredViewAsType(source, R.id.txt_build_commodity_team, "field 'mTxtBuildCommodityTeam'", TextView.class);
    target.mTxtTeambuyNums = Utils.findRequiredViewAsType(source, R.id.txt_teambuy_nums, "field 'mTxtTeambuyNums'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityTitleTeamNumsViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtBuildCommodityTeam = null;
    target.mTxtTeambuyNums = null;
  }
}
