/*
 * Connects the single image preview screen to its layout: the constructor finds three views by id
 * in `source` and stores them in the activity's fields, and `unbind` sets those fields back to
 * null. Bindings can be cleared only once.
 */
package com.talsavan.didi.weight.imagepicker.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

import uk.co.senab.photoview.PhotoView;

public class SingleImagePreViewActivity_ViewBinding implements Unbinder {
  private SingleImagePreViewActivity target;

  @UiThread
  public SingleImagePreViewActivity_ViewBinding(SingleImagePreViewActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the text names the field in that
    // error.
    target.mSingleImage = Utils.findRequiredViewAsType(source, R.id.single_image, "field 'mSingleImage'", PhotoView.class);
    target.mSingleProgressLayout = Utils.findRequiredViewAsType(source, R.id.single_progress_layout, "field 'mSingleProgressLayout'", ProgressBar.class);
    target.mSingleRootview = Utils.findRequiredViewAsType(source, R.id.single_rootview, "field 'mSingleRootview'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
      SingleImagePreViewActivity target = this.target;
    // A second call throws because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSingleImage = null;
    target.mSingleProgressLayout = null;
    target.mSingleRootview = null;
  }
}
