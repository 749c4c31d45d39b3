/*
 * Links a SwipeRefreshLayout's pull-to-refresh gesture to a RefreshCallback. setRefreshLayout
 * stores the layout and installs a listener that calls onRefresh2 on every refresh.
 */
package com.talsavan.didi.view.widget.recyclerview;

import android.support.v4.widget.SwipeRefreshLayout;

public class RefreshHelper {

    private RefreshCallback listener;

    SwipeRefreshLayout refreshLayout;


    public RefreshHelper(RefreshCallback listener) {
        this.listener = listener;
    }

    public void setRefreshLayout(SwipeRefreshLayout layout) {
        refreshLayout = layout;
        // Passing null leaves any listener on the earlier layout in place. A non-null layout has
        // its previous refresh listener replaced.
        bindListener();
    }

    private void bindListener() {
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    listener.onRefresh2();
                }
            });
        }
    }


    public interface RefreshCallback {
        void onRefresh2();
    }
}
