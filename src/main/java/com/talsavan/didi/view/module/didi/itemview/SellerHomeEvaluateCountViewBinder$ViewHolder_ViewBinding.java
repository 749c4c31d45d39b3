/*
 * Looks up the count TextView of a SellerHomeEvaluateCountViewBinder.ViewHolder by id and stores
 * it in the holder. unbind clears it. A second unbind call throws, because the holder is already
 * gone.
 */
package com.talsavan.didi.view.module.didi.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class SellerHomeEvaluateCountViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private SellerHomeEvaluateCountViewBinder.ViewHolder holder;

  @UiThread
  public SellerHomeEvaluateCountViewBinder$ViewHolder_ViewBinding(SellerHomeEvaluateCountViewBinder.ViewHolder holder, View view) {
    this.holder = holder;

    // Throws if txt_seller_home_evaluate_count is missing or is not a TextView.
    holder.mTxtSellerHomeEvaluateCount = Utils.findRequiredViewAsType(view, R.id.txt_seller_home_evaluate_count, "field 'mTxtSellerHomeEvaluateCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerHomeEvaluateCountViewBinder.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled before the field is cleared, so a repeated unbind fails at the check above.
    this.holder = null;

    holder.mTxtSellerHomeEvaluateCount = null;
  }
}
