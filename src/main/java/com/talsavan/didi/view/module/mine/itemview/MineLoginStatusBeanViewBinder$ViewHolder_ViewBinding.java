/*
 * Finds each of the nine login-header views in the item layout by id and assigns it to the
 * matching ViewHolder field, then sets those fields back to null when unbind is called. The
 * constructor must run on the UI thread with the inflated item view as source. After unbind, this
 * object cannot be used again.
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
import com.talsavan.didi.view.widget.RoundImageView;

/**
 * Holds the ViewHolder from construction until unbind, so the same instance that was filled in is
 * the one that gets cleared.
 */
public class MineLoginStatusBeanViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * A non-null value means the views are still bound. Null means unbind has already run.
   */
  private MineLoginStatusBeanViewBinder.ViewHolder target;

  @UiThread
  public MineLoginStatusBeanViewBinder$ViewHolder_ViewBinding(MineLoginStatusBeanViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class. The quoted field name is used in that error message.
    target.mImageviewAvatar = Utils.findRequiredViewAsType(source, R.id.imageview_avatar, "field 'mImageviewAvatar'", RoundImageView.class);
    target.mRlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'mRlHeader'", RelativeLayout.class);
    target.mTxtUserNotLogin = Utils.findRequiredViewAsType(source, R.id.txt_user_not_Login, "field 'mTxtUserNotLogin'", TextView.class);
    target.mTextUserName = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'mTextUserName'", TextView.class);
    target.mIvUserSex = Utils.findRequiredViewAsType(source, R.id.iv_user_sex, "field 'mIvUserSex'", ImageView.class);
    target.mIvVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mIvVip'", ImageView.class);
    target.mTextIntoPagehome = Utils.findRequiredViewAsType(source, R.id.text_into_pagehome, "field 'mTextIntoPagehome'", TextView.class);
    target.mRlAlreadyLogin = Utils.findRequiredViewAsType(source, R.id.rl_already_login, "field 'mRlAlreadyLogin'", RelativeLayout.class);
    target.mRlIntoPagehome = Utils.findRequiredViewAsType(source, R.id.rl_into_pagehome, "field 'mRlIntoPagehome'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineLoginStatusBeanViewBinder.ViewHolder target = this.target;
    // A second unbind call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so a repeated call reaches
    // the check above and throws.
    this.target = null;

    target.mImageviewAvatar = null;
    target.mRlHeader = null;
    target.mTxtUserNotLogin = null;
    target.mTextUserName = null;
    target.mIvUserSex = null;
    target.mIvVip = null;
    target.mTextIntoPagehome = null;
    target.mRlAlreadyLogin = null;
    target.mRlIntoPagehome = null;
  }
}
