/*
 * Connects CustomCenterActivity's five TextView fields to views found by id in the given source
 * view, and clears them again on unbind. The constructor fails fast through findRequiredViewAsType
 * when a view is missing or has the wrong type. unbind may run only once: it nulls its target and
 * throws on a second call.
 */
package com.talsavan.didi.view.module.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class CustomCenterActivity_ViewBinding implements Unbinder {
    private CustomCenterActivity target;

    @UiThread
    public CustomCenterActivity_ViewBinding(CustomCenterActivity target, View source) {
        this.target = target;

        // Each quoted field name is used in the error raised when the id is absent or the view is
        // not a TextView.
        target.mTxtWxAccount = Utils.findRequiredViewAsType(source, R.id.txt_wx_account, "field 'mTxtWxAccount'", TextView.class);
        target.mTxtCopyWx = Utils.findRequiredViewAsType(source, R.id.txt_copy_wx, "field 'mTxtCopyWx'", TextView.class);
        target.mTxtQqAccount = Utils.findRequiredViewAsType(source, R.id.txt_qq_account, "field 'mTxtQqAccount'", TextView.class);
        target.mTxtCopyQq = Utils.findRequiredViewAsType(source, R.id.txt_copy_qq, "field 'mTxtCopyQq'", TextView.class);
        target.mTxtTel = Utils.findRequiredViewAsType(source, R.id.txt_tel, "field 'mTxtTel'", TextView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        CustomCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means a second unbind hits the null check above and
        // throws.
        this.target = null;

        target.mTxtWxAccount = null;
        target.mTxtCopyWx = null;
        target.mTxtQqAccount = null;
        target.mTxtCopyQq = null;
        target.mTxtTel = null;

    }
}
