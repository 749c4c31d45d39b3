/*
 * Binds UserInfoActivity's annotated view fields and clears them again. The constructor looks up
 * each view by its id and requires it to have the declared type. unbind nulls the same fields and
 * drops the target reference.
 */
package com.talsavan.didi.view.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType uses the field description in its error when a view is missing or of
    // the wrong type.
    target.mImageviewUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mImageviewUserIcon'", ImageView.class);
    target.mRlSelectAvatar = Utils.findRequiredViewAsType(source, R.id.rl_select_avatar, "field 'mRlSelectAvatar'", RelativeLayout.class);
    target.mTxtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'mTxtUserName'", TextView.class);
    target.mRlEditUsername = Utils.findRequiredViewAsType(source, R.id.rl_edit_username, "field 'mRlEditUsername'", RelativeLayout.class);
    target.mTxtUserSex = Utils.findRequiredViewAsType(source, R.id.txt_user_sex, "field 'mTxtUserSex'", TextView.class);
    target.mRlSelectSex = Utils.findRequiredViewAsType(source, R.id.rl_select_sex, "field 'mRlSelectSex'", RelativeLayout.class);
    target.mTxtUserCity = Utils.findRequiredViewAsType(source, R.id.txt_user_city, "field 'mTxtUserCity'", TextView.class);
    target.mRlSelectCity = Utils.findRequiredViewAsType(source, R.id.rl_select_city, "field 'mRlSelectCity'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageviewUserIcon = null;
    target.mRlSelectAvatar = null;
    target.mTxtUserName = null;
    target.mRlEditUsername = null;
    target.mTxtUserSex = null;
    target.mRlSelectSex = null;
    target.mTxtUserCity = null;
    target.mRlSelectCity = null;
  }
}
