/*
 * Connects the two view fields of SellerServiceItemsListActivity to views found by id in the
 * source view, failing if either view is missing or of the wrong type. unbind clears those fields
 * and the reference to the target.
 */
package com.talsavan.didi.view.module.didi.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class SellerServiceItemsListActivity_ViewBinding implements Unbinder {
    private SellerServiceItemsListActivity target;

    @UiThread
    public SellerServiceItemsListActivity_ViewBinding(SellerServiceItemsListActivity target, View source) {
        this.target = target;

        target.mRecyclerServiceList = Utils.findRequiredViewAsType(source, R.id.recycler_service_list, "field 'mRecyclerServiceList'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SellerServiceItemsListActivity target = this.target;
        // A second unbind finds the target already null and throws, so unbind may run only once
        // per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerServiceList = null;
        target.mSwipeRefreshLayout = null;
    }
}
