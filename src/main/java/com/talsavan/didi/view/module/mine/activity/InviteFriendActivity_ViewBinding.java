/*
 * Binds and clears InviteFriendActivity's ten view fields for ButterKnife. The constructor looks
 * up each id in the source view, checks its type and assigns it. unbind sets every field back to
 * null. The activity gets this object from ButterKnife.bind and calls unbind once, in onDestroy.
 */
package com.talsavan.didi.view.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class InviteFriendActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are cleared.
   */
  private InviteFriendActivity target;

  @UiThread
  public InviteFriendActivity_ViewBinding(InviteFriendActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has another view type.
    // The quoted field name appears in that error message.
    target.mAlreadyGetRewards = Utils.findRequiredViewAsType(source, R.id.txt_title8, "field 'mAlreadyGetRewards'", TextView.class);
    target.mInviteFriendShareQrCodeTitle = Utils.findRequiredViewAsType(source, R.id.invite_friend_share_qr_code_title_txt, "field 'mInviteFriendShareQrCodeTitle'", TextView.class);
    target.mTxtInviteCode = Utils.findRequiredViewAsType(source, R.id.txt_invite_code, "field 'mTxtInviteCode'", TextView.class);
    target.mInviteFriendQrCodeIv = Utils.findRequiredViewAsType(source, R.id.invite_friend_qr_code_iv, "field 'mInviteFriendQrCodeIv'", ImageView.class);
    target.mTxtInviteXiaoXinFriend = Utils.findRequiredViewAsType(source, R.id.txt_invite_xiao_xin_friend, "field 'mTxtInviteXiaoXinFriend'", TextView.class);
    target.mTxtInviteWxFriend = Utils.findRequiredViewAsType(source, R.id.txt_invite_wx_friend, "field 'mTxtInviteWxFriend'", TextView.class);
    target.mTxtInviteWxFriendCircle = Utils.findRequiredViewAsType(source, R.id.txt_invite_wx_friend_circle, "field 'mTxtInviteWxFriendCircle'", TextView.class);
    target.mTxtInviteQQFriend = Utils.findRequiredViewAsType(source, R.id.txt_invite_QQ_friend, "field 'mTxtInviteQQFriend'", TextView.class);
    target.mTxtInvitedFriendNumsTxt = Utils.findRequiredViewAsType(source, R.id.txt_invited_friend_nums_txt, "field 'mTxtInvitedFriendNumsTxt'", TextView.class);
    target.mTxtInvitedFriendRewardsTxt = Utils.findRequiredViewAsType(source, R.id.txt_invited_friend_rewards_txt, "field 'mTxtInvitedFriendRewardsTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendActivity target = this.target;
    // A second unbind throws instead of doing nothing, so the activity must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, activity code that touches these fields sees null, which is why showInviteCode
    // checks them.
    target.mAlreadyGetRewards = null;
    target.mInviteFriendShareQrCodeTitle = null;
    target.mTxtInviteCode = null;
    target.mInviteFriendQrCodeIv = null;
    target.mTxtInviteXiaoXinFriend = null;
    target.mTxtInviteWxFriend = null;
    target.mTxtInviteWxFriendCircle = null;
    target.mTxtInviteQQFriend = null;
    target.mTxtInvitedFriendNumsTxt = null;
    target.mTxtInvitedFriendRewardsTxt = null;
  }
}
