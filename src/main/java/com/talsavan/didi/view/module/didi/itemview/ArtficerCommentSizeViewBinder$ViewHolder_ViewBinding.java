/*
 * Links an ArtficerCommentSizeViewBinder.ViewHolder to its inflated row. The constructor finds the
 * comment-count TextView in source and stores it on the holder. unbind nulls that field and the
 * stored target, so unbind may run only once.
 */
package com.talsavan.didi.view.module.didi.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class ArtficerCommentSizeViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private ArtficerCommentSizeViewBinder.ViewHolder target;

  @UiThread
  public ArtficerCommentSizeViewBinder$ViewHolder_ViewBinding(ArtficerCommentSizeViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    target.mTxtCommentSize = Utils.findRequiredViewAsType(source, R.id.txt_user_commont_nums, "field 'mTxtCommentSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtficerCommentSizeViewBinder.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtCommentSize = null;
  }
}
