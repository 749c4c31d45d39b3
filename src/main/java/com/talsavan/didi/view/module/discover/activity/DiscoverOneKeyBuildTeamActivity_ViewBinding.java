/*
 * ButterKnife binding for DiscoverOneKeyBuildTeamActivity. The constructor looks up the activity's
 * seven views by id and assigns them to its fields, and fails if a view is missing or has the
 * wrong type. unbind nulls the same fields, and it can run only once per binding.
 */
package com.talsavan.didi.view.module.discover.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class DiscoverOneKeyBuildTeamActivity_ViewBinding implements Unbinder {
  private DiscoverOneKeyBuildTeamActivity target;

  @UiThread
  public DiscoverOneKeyBuildTeamActivity_ViewBinding(DiscoverOneKeyBuildTeamActivity target,
      View source) {
    this.target = target;

    // The string names the field so a lookup failure message points at it. The class passed in
    // checks the view's type.
    target.mRbSangNa = Utils.findRequiredViewAsType(source, R.id.rb_sang_na, "field 'mRbSangNa'", RadioButton.class);
    target.mRbYuZhu = Utils.findRequiredViewAsType(source, R.id.rb_yu_zhu, "field 'mRbYuZhu'", RadioButton.class);
    target.mRbAnMo = Utils.findRequiredViewAsType(source, R.id.rb_an_mo, "field 'mRbAnMo'", RadioButton.class);
    target.mRgSangNa = Utils.findRequiredViewAsType(source, R.id.rg_sang_na, "field 'mRgSangNa'", RadioGroup.class);
    target.mTxtSellerName = Utils.findRequiredViewAsType(source, R.id.txt_seller_name, "field 'mTxtSellerName'", TextView.class);
    target.mTxtGotoPay = Utils.findRequiredViewAsType(source, R.id.txt_goto_pay, "field 'mTxtGotoPay'", Button.class);
    target.mRlSelectedSeller = Utils.findRequiredViewAsType(source, R.id.rl_selected_seller, "field 'mRlSelectedSeller'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverOneKeyBuildTeamActivity target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind throws
    // IllegalStateException instead of touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRbSangNa = null;
    target.mRbYuZhu = null;
    target.mRbAnMo = null;
    target.mRgSangNa = null;
    target.mTxtSellerName = null;
    target.mTxtGotoPay = null;
    target.mRlSelectedSeller = null;
  }
}
