/*
 * Binds the four annotated views of SellerMinisterListActivity to its fields from the given root
 * view, and unbind sets them back to null. The constructor assigns each field, and unbind must
 * then be called exactly once.
 */
package com.talsavan.didi.view.module.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;

public class SellerMinisterListActivity_ViewBinding implements Unbinder {
  private SellerMinisterListActivity target;

  @UiThread
  public SellerMinisterListActivity_ViewBinding(SellerMinisterListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has the wrong type, and the
    // quoted field name appears in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_minister, "field 'mRecyclerView'", DidiRecyclerView.class);
    target.mBtAddMoreAdminister = Utils.findRequiredViewAsType(source, R.id.bt_add_more_administer, "field 'mBtAddMoreAdminister'", Button.class);
    target.mTxtCertificateDelete = Utils.findRequiredViewAsType(source, R.id.txt_certificate_delete, "field 'mTxtCertificateDelete'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerMinisterListActivity target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so this binding no longer
    // holds the activity.
    this.target = null;

    target.mRecyclerView = null;
    target.mBtAddMoreAdminister = null;
    target.mTxtCertificateDelete = null;
    target.mSwipeRefreshLayout = null;
  }
}
