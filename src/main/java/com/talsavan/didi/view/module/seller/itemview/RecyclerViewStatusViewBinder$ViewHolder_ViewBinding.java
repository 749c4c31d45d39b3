/*
 * Fills the view fields of RecyclerViewStatusViewBinder.ViewHolder from an inflated status row,
 * and nulls them again on unbind. ButterKnife.bind in the holder's constructor finds this class by
 * its name and runs this constructor. Every field annotated with @BindView in the holder therefore
 * needs a matching lookup here.
 */
package com.talsavan.didi.view.module.seller.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class RecyclerViewStatusViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. Null afterwards means the bindings are already cleared.
   */
  private RecyclerViewStatusViewBinder.ViewHolder holder;

  @UiThread
  public RecyclerViewStatusViewBinder$ViewHolder_ViewBinding(RecyclerViewStatusViewBinder.ViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws, naming the field, if source lacks the id or the view has another type.
    // The status layout must therefore contain all nine views.
    holder.mProgressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'mProgressWheel'", ProgressBar.class);
    holder.mProgressTextView = Utils.findRequiredViewAsType(source, R.id.progressTextView, "field 'mProgressTextView'", TextView.class);
    holder.mProgressContent = Utils.findRequiredViewAsType(source, R.id.progress_content, "field 'mProgressContent'", LinearLayout.class);
    holder.mErrorImageView = Utils.findRequiredViewAsType(source, R.id.errorImageView, "field 'mErrorImageView'", ImageView.class);
    holder.mErrorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'mErrorTextView'", TextView.class);
    holder.mErrorContent = Utils.findRequiredViewAsType(source, R.id.error_content, "field 'mErrorContent'", LinearLayout.class);
    holder.mEmptyImageView = Utils.findRequiredViewAsType(source, R.id.emptyImageView, "field 'mEmptyImageView'", ImageView.class);
    holder.mEmptyTextView = Utils.findRequiredViewAsType(source, R.id.emptyTextView, "field 'mEmptyTextView'", TextView.class);
    holder.mEmptyContent = Utils.findRequiredViewAsType(source, R.id.empty_content, "field 'mEmptyContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerViewStatusViewBinder.ViewHolder holder = this.holder;
    // The field is read and cleared before any view is nulled, so a second unbind call throws
    // instead of running twice.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    // After this point the holder keeps no references to the inflated views.
    holder.mProgressWheel = null;
    holder.mProgressTextView = null;
    holder.mProgressContent = null;
    holder.mErrorImageView = null;
    holder.mErrorTextView = null;
    holder.mErrorContent = null;
    holder.mEmptyImageView = null;
    holder.mEmptyTextView = null;
    holder.mEmptyContent = null;
  }
}
