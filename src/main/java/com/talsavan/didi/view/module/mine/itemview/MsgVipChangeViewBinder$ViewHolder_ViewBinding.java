/*
 * Wires the views of one VIP-change message row into a MsgVipChangeViewBinder.ViewHolder and later
 * releases them. The constructor looks up each view by id in the source view and assigns it to the
 * matching holder field. unbind drops the holder reference before nulling every field, so the
 * binding can be cleared only once.
 */
package com.talsavan.didi.view.module.mine.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class MsgVipChangeViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private MsgVipChangeViewBinder.ViewHolder target;

  @UiThread
  public MsgVipChangeViewBinder$ViewHolder_ViewBinding(MsgVipChangeViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source layout or the view has a
    // different type. The description string names the field in that error, so a renamed layout id
    // fails as soon as the row is created rather than on first use.
    target.mTxtMsgTime = Utils.findRequiredViewAsType(source, R.id.txt_msg_time, "field 'mTxtMsgTime'", TextView.class);
    target.mTxtVipChangeTitle = Utils.findRequiredViewAsType(source, R.id.txt_vip_change_title, "field 'mTxtVipChangeTitle'", TextView.class);
    // The divider is taken as a plain View, so only its presence is checked, not its type.
    target.mViewVipDivider = Utils.findRequiredView(source, R.id.view_vip_divider, "field 'mViewVipDivider'");
    target.mTxtVipPointsChange = Utils.findRequiredViewAsType(source, R.id.txt_vip_points_change, "field 'mTxtVipPointsChange'", TextView.class);
    target.mTxtCurrentPoints = Utils.findRequiredViewAsType(source, R.id.txt_current_points, "field 'mTxtCurrentPoints'", TextView.class);
    target.mTxtCurrentLevel = Utils.findRequiredViewAsType(source, R.id.txt_current_level, "field 'mTxtCurrentLevel'", TextView.class);
    target.mTxtVipExpireTime = Utils.findRequiredViewAsType(source, R.id.txt_vip_expire_time, "field 'mTxtVipExpireTime'", TextView.class);
    target.mRlVipChange = Utils.findRequiredViewAsType(source, R.id.rl_vip_change, "field 'mRlVipChange'", RelativeLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    MsgVipChangeViewBinder.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtMsgTime = null;
    target.mTxtVipChangeTitle = null;
    target.mViewVipDivider = null;
    target.mTxtVipPointsChange = null;
    target.mTxtCurrentPoints = null;
    target.mTxtCurrentLevel = null;
    target.mTxtVipExpireTime = null;
    target.mRlVipChange = null;
  }
}
