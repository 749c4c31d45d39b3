/*
 * Binds the level-and-experience holder to its layout. The constructor resolves nine views by id:
 * two texts, a help icon, the progress bar, two relative layouts, a divider, the VIP entry and a
 * red-dot image. unbind nulls them all, and a second unbind throws because the target was already
 * released.
 */
package com.talsavan.didi.view.module.mine.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;
import com.talsavan.didi.view.widget.ZzHorizontalProgressBar;
import com.talsavan.didi.weight.ButtonFunctionExtendLayout;

public class MineLevelAndExperienceBeanViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private MineLevelAndExperienceBeanViewBinder.ViewHolder target;

  @UiThread
  public MineLevelAndExperienceBeanViewBinder$ViewHolder_ViewBinding(MineLevelAndExperienceBeanViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.mTxtUserLevel = Utils.findRequiredViewAsType(source, R.id.txt_user_level, "field 'mTxtUserLevel'", TextView.class);
    target.mTxtUserNextLevelValue = Utils.findRequiredViewAsType(source, R.id.txt_user_next_level_value, "field 'mTxtUserNextLevelValue'", TextView.class);
    target.mIvUserLevelHelp = Utils.findRequiredViewAsType(source, R.id.iv_user_level_help, "field 'mIvUserLevelHelp'", ImageView.class);
    target.mPbUserLevel = Utils.findRequiredViewAsType(source, R.id.pb_user_level, "field 'mPbUserLevel'", ZzHorizontalProgressBar.class);
    target.mRlLevelAndExprience = Utils.findRequiredViewAsType(source, R.id.rl_level_and_exprience, "field 'mRlLevelAndExprience'", RelativeLayout.class);
    target.mRlMember = Utils.findRequiredViewAsType(source, R.id.rl_member, "field 'mRlMember'", RelativeLayout.class);
    // The divider field is a plain View, so it is looked up without a type check.
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    target.mExtendMineVip = Utils.findRequiredViewAsType(source, R.id.extend_mine_vip, "field 'mExtendMineVip'", ButtonFunctionExtendLayout.class);
    target.mViewVipReddot = Utils.findRequiredViewAsType(source, R.id.view_vip_reddot, "field 'mViewVipReddot'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineLevelAndExperienceBeanViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtUserLevel = null;
    target.mTxtUserNextLevelValue = null;
    target.mIvUserLevelHelp = null;
    target.mPbUserLevel = null;
    target.mRlLevelAndExprience = null;
    target.mRlMember = null;
    target.mViewDivider = null;
    target.mExtendMineVip = null;
    target.mViewVipReddot = null;
  }
}
