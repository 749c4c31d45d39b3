/*
 * Looks up SellerFragment's swipe-refresh layout and recycler view in the inflated view and nulls
 * them again on unbind. ButterKnife.bind in createView finds this class by name, and onDestroyView
 * calls its unbind.
 */
package com.talsavan.didi.view.module.seller.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class SellerFragment_ViewBinding implements Unbinder {
  private SellerFragment target;

  @UiThread
  public SellerFragment_ViewBinding(SellerFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or has the wrong type; the quoted field name appears in that
    // error.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_func, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_func, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerFragment target = this.target;
    // A second unbind throws, so each bind must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
