/*
 * Wires the four views of one user-level row into a UserLevelValuesBeanViewBinder.ViewHolder and
 * later releases them. The constructor resolves each view by id and type from the source view;
 * unbind nulls the target reference and then all four fields.
 */
package com.talsavan.didi.view.module.mine.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class UserLevelValuesBeanViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private UserLevelValuesBeanViewBinder.ViewHolder target;

  @UiThread
  public UserLevelValuesBeanViewBinder$ViewHolder_ViewBinding(
      UserLevelValuesBeanViewBinder.ViewHolder target, View source) {
    this.target = target;

    target.mTxtLevel = Utils.findRequiredViewAsType(source, R.id.txt_level, "field 'mTxtLevel'", TextView.class);
    // The level container is a LinearLayout; any other class for this id fails the type check
    // here.
    target.mLlLevel = Utils.findRequiredViewAsType(source, R.id.ll_level, "field 'mLlLevel'", LinearLayout.class);
    target.mTxtExperience = Utils.findRequiredViewAsType(source, R.id.txt_experience, "field 'mTxtExperience'", TextView.class);
    target.mTxtFreeDays = Utils.findRequiredViewAsType(source, R.id.txt_free_days, "field 'mTxtFreeDays'", TextView.class);
  }

  @Override
  @CallSuper public void unbind() {
    UserLevelValuesBeanViewBinder.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtLevel = null;
    target.mLlLevel = null;
    target.mTxtExperience = null;
    target.mTxtFreeDays = null;
  }
}
