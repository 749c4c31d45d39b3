/*
 * Binds the function-grid holder of the "mine" page to its layout. The constructor resolves six
 * ButtonFunctionExtendLayout entries and the container LinearLayout by id into the holder's
 * fields, and unbind sets them back to null. The binding is single-use: after the first unbind the
 * stored target is null, so a second call throws IllegalStateException.
 */
package com.talsavan.didi.view.module.mine.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;
import com.talsavan.didi.weight.ButtonFunctionExtendLayout;

public class MineFunctionViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private MineFunctionViewBinder.ViewHolder target;

  @UiThread
  public MineFunctionViewBinder$ViewHolder_ViewBinding(MineFunctionViewBinder.ViewHolder target,
      View source) {
    // The holder is kept so that unbind can clear the same fields that were set here.
    this.target = target;

    // Each lookup throws if its id is absent from the inflated row or the view is not a
    // ButtonFunctionExtendLayout.
    target.mExtendMineECoupon = Utils.findRequiredViewAsType(source, R.id.extend_mine_e_coupon, "field 'mExtendMineECoupon'", ButtonFunctionExtendLayout.class);
    target.mExtendMineShopEnter = Utils.findRequiredViewAsType(source, R.id.extend_mine_shop_enter, "field 'mExtendMineShopEnter'", ButtonFunctionExtendLayout.class);
    target.mExtendMineInviteFriend = Utils.findRequiredViewAsType(source, R.id.extend_mine_invite_friend, "field 'mExtendMineInviteFriend'", ButtonFunctionExtendLayout.class);
    target.mExtendMineUserCenter = Utils.findRequiredViewAsType(source, R.id.extend_mine_user_center, "field 'mExtendMineUserCenter'", ButtonFunctionExtendLayout.class);
    target.mExtendMineGoldCoin = Utils.findRequiredViewAsType(source, R.id.extend_mine_gold_coin, "field 'mExtendMineGoldCoin'", ButtonFunctionExtendLayout.class);
    target.mExtendMineSetting = Utils.findRequiredViewAsType(source, R.id.extend_mine_setting, "field 'mExtendMineSetting'", ButtonFunctionExtendLayout.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFunctionViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExtendMineECoupon = null;
    target.mExtendMineShopEnter = null;
    target.mExtendMineInviteFriend = null;
    target.mExtendMineUserCenter = null;
    target.mExtendMineGoldCoin = null;
    target.mExtendMineSetting = null;
    target.mLlContainer = null;
  }
}
