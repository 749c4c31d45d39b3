/*
 * Binds five views from an inflated layout into fields of a MessageCenterActivity1 and later
 * releases them. The constructor finds each id under the given source view and assigns it to the
 * matching field. unbind nulls the same five fields and may run only once per binding.
 */
package com.talsavan.didi.view.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;
import com.talsavan.didi.view.widget.recyclerview.TxSwipeRefreshLayout;

public class MessageCenterActivity1_ViewBinding implements Unbinder {
    /**
     * Held only until unbind. Null afterwards marks the bindings as cleared.
     */
    private MessageCenterActivity1 target;

    @UiThread
    public MessageCenterActivity1_ViewBinding(MessageCenterActivity1 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing under source or the view is not of
        // the given class. The quoted text names the field in that error.
        target.mRlNoConnect = Utils.findRequiredViewAsType(source, R.id.rl_no_connect, "field 'mRlNoConnect'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_session, "field 'mRecyclerView'", DidiRecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", TxSwipeRefreshLayout.class);
        target.mImageviewNoMessage = Utils.findRequiredViewAsType(source, R.id.imageview_no_message, "field 'mImageviewNoMessage'", ImageView.class);
        target.mRlNoMessage = Utils.findRequiredViewAsType(source, R.id.rl_no_message, "field 'mRlNoMessage'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageCenterActivity1 target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this binder drops its reference to the activity.
        this.target = null;

        target.mRlNoConnect = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.mImageviewNoMessage = null;
        target.mRlNoMessage = null;
    }
}
