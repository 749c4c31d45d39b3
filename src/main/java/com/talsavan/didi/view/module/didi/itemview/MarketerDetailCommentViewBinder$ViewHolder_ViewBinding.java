/*
 * Fills the view fields of a MarketerDetailCommentViewBinder.ViewHolder by looking up each child
 * of the row view by id and checking its type. unbind later nulls those fields. A binding must be
 * unbound at most once, because a second call finds the holder already cleared and throws.
 */
package com.talsavan.didi.view.module.didi.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class MarketerDetailCommentViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding filled; null means unbind has already run.
   */
  private MarketerDetailCommentViewBinder.ViewHolder holder;

  @UiThread
  public MarketerDetailCommentViewBinder$ViewHolder_ViewBinding(MarketerDetailCommentViewBinder.ViewHolder holder, View view) {
    this.holder = holder;

    // Each lookup throws if the id is absent from the view or the view is not of the given class.
    // The quoted field name goes into that error message.
    holder.mIvMarketerHeader = Utils.findRequiredViewAsType(view, R.id.iv_marketer_header, "field 'mIvMarketerHeader'", ImageView.class);
    holder.mTxtLevel = Utils.findRequiredViewAsType(view, R.id.txt_level, "field 'mTxtLevel'", TextView.class);
    holder.mTxtUserCommentName = Utils.findRequiredViewAsType(view, R.id.txt_user_comment_name, "field 'mTxtUserCommentName'", TextView.class);
    holder.mIvVip = Utils.findRequiredViewAsType(view, R.id.iv_vip, "field 'mIvVip'", ImageView.class);
    holder.mMarketerCommentTime = Utils.findRequiredViewAsType(view, R.id.marketer_comment_time, "field 'mMarketerCommentTime'", TextView.class);
    holder.mMarketerFace = Utils.findRequiredViewAsType(view, R.id.marketer_face, "field 'mMarketerFace'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the holder to a local and nulls the field before clearing, so any later unbind call
    // reaches the null check and throws.
    MarketerDetailCommentViewBinder.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Dropping these references stops the holder from keeping the row's views alive after
    // unbinding.
    holder.mIvMarketerHeader = null;
    holder.mTxtLevel = null;
    holder.mTxtUserCommentName = null;
    holder.mIvVip = null;
    holder.mMarketerCommentTime = null;
    holder.mMarketerFace = null;
  }
}
