/*
 * Looks up the five order-change row views in the item layout by id and writes them into the
 * ViewHolder fields. unbind sets them back to null. It must be constructed on the UI thread, and
 * unbind works once only.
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

/**
 * Stores the filled-in ViewHolder so unbind clears the same instance. Null marks the bindings as
 * already cleared.
 */
public class MsgOrderChangeViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private MsgOrderChangeViewBinder.ViewHolder target;

  @UiThread
  public MsgOrderChangeViewBinder$ViewHolder_ViewBinding(MsgOrderChangeViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view's class does not match. The
    // quoted field name is used in that message.
    target.mTxtMsgTime = Utils.findRequiredViewAsType(source, R.id.txt_msg_time, "field 'mTxtMsgTime'", TextView.class);
    target.mTxtOrderChangeTitle = Utils.findRequiredViewAsType(source, R.id.txt_order_change_title, "field 'mTxtOrderChangeTitle'", TextView.class);
    target.mTxtOrderChangeContent = Utils.findRequiredViewAsType(source, R.id.txt_order_change_content, "field 'mTxtOrderChangeContent'", TextView.class);
    target.mTxtLookMore = Utils.findRequiredViewAsType(source, R.id.txt_look_more, "field 'mTxtLookMore'", TextView.class);
    target.mRlOrderChange = Utils.findRequiredViewAsType(source, R.id.rl_order_change, "field 'mRlOrderChange'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgOrderChangeViewBinder.ViewHolder target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes every later call fail the check above.
    this.target = null;

    target.mTxtMsgTime = null;
    target.mTxtOrderChangeTitle = null;
    target.mTxtOrderChangeContent = null;
    target.mTxtLookMore = null;
    target.mRlOrderChange = null;
  }
}
