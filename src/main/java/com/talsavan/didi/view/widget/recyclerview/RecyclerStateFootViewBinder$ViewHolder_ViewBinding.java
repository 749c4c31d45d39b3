/*
 * Fills the view fields of a RecyclerStateFootViewBinder.ViewHolder from an inflated footer view
 * and clears them on unbind. The constructor looks up each of the eight ids in source, so binding
 * fails at once if the layout lacks one. unbind nulls the holder fields so the holder no longer
 * refers to those views, and it may run only once per binding.
 */
package com.talsavan.didi.view.widget.recyclerview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class RecyclerStateFootViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private RecyclerStateFootViewBinder.ViewHolder target;

  @UiThread
  public RecyclerStateFootViewBinder$ViewHolder_ViewBinding(
      RecyclerStateFootViewBinder.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the field when the id is missing. The
    // AsType variants also fail when the view has the wrong class.
    target.mNomoreLine1 = Utils.findRequiredView(source, R.id.nomore_line1, "field 'mNomoreLine1'");
    target.mNomoreText = Utils.findRequiredViewAsType(source, R.id.nomore_text, "field 'mNomoreText'", TextView.class);
    target.mNomoreLine2 = Utils.findRequiredView(source, R.id.nomore_line2, "field 'mNomoreLine2'");
    target.mLlNoMore = Utils.findRequiredViewAsType(source, R.id.ll_no_more, "field 'mLlNoMore'", LinearLayout.class);
    target.mProgressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'mProgressWheel'", ProgressBar.class);
    target.mLoadingText = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'mLoadingText'", TextView.class);
    target.mLlLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'mLlLoading'", LinearLayout.class);
    target.mTxtErrorTxt = Utils.findRequiredViewAsType(source, R.id.txt_error_text, "field 'mTxtErrorTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerStateFootViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call stops at the null check above.
    this.target = null;

    target.mNomoreLine1 = null;
    target.mNomoreText = null;
    target.mNomoreLine2 = null;
    target.mLlNoMore = null;
    target.mProgressWheel = null;
    target.mLoadingText = null;
    target.mLlLoading = null;
    target.mTxtErrorTxt = null;
  }
}
