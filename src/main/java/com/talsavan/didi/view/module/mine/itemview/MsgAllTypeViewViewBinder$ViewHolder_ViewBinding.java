/*
 * Finds the five message-row views in the item layout by id and stores them into the ViewHolder
 * fields. unbind nulls those fields again. It must be constructed on the UI thread, and unbind may
 * be called only once.
 */
package com.talsavan.didi.view.module.mine.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;
import com.talsavan.didi.view.widget.RoundImageView;

/**
 * Keeps the filled-in ViewHolder so unbind can clear the same instance. Null marks the bindings as
 * already cleared.
 */
public class MsgAllTypeViewViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private MsgAllTypeViewViewBinder.ViewHolder target;

  @UiThread
  public MsgAllTypeViewViewBinder$ViewHolder_ViewBinding(MsgAllTypeViewViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view's class does not match. The
    // quoted field name appears in that error.
    target.mTxtMsgTime = Utils.findRequiredViewAsType(source, R.id.txt_msg_time, "field 'mTxtMsgTime'", TextView.class);
    target.mIvMsgPhoto = Utils.findRequiredViewAsType(source, R.id.iv_msg_photo, "field 'mIvMsgPhoto'", RoundImageView.class);
    target.mTxtMsgTitle = Utils.findRequiredViewAsType(source, R.id.txt_msg_title, "field 'mTxtMsgTitle'", TextView.class);
    target.mTxtMsgContent = Utils.findRequiredViewAsType(source, R.id.txt_msg_content, "field 'mTxtMsgContent'", TextView.class);
    target.mTxtLookMore = Utils.findRequiredViewAsType(source, R.id.txt_look_more, "field 'mTxtLookMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgAllTypeViewViewBinder.ViewHolder target = this.target;
    // A second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so any later call fails the check above.
    this.target = null;

    target.mTxtMsgTime = null;
    target.mIvMsgPhoto = null;
    target.mTxtMsgTitle = null;
    target.mTxtMsgContent = null;
    target.mTxtLookMore = null;
  }
}
