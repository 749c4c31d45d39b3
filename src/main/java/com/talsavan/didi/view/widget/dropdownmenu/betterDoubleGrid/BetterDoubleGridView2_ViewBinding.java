/*
 * Connects the views of a BetterDoubleGridView2 to its fields and its two buttons to its click
 * methods, and undoes all of it on unbind. The constructor looks up each id in the source view and
 * fails with the field name in the message if a view is missing or of the wrong type. The reset
 * and confirm buttons are also kept here so unbind can detach their listeners.
 */
package com.talsavan.didi.view.widget.dropdownmenu.betterDoubleGrid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsavan.didi.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class BetterDoubleGridView2_ViewBinding implements Unbinder {
    private BetterDoubleGridView2 target;

    /**
     * Holds the reset button so unbind can remove its click listener after the target fields are
     * cleared.
     */
    private View view2131756461;
    /**
     * Holds the confirm button for the same purpose.
     */
    private View view2131756462;

    @UiThread
    public BetterDoubleGridView2_ViewBinding(final BetterDoubleGridView2 target, View source) {
        this.target = target;

        View view;
        target.mTitel = Utils.findRequiredViewAsType(source, R.id.titel, "field 'mTitel'", TextView.class);
        target.mTagflowlayout1 = Utils.findRequiredViewAsType(source, R.id.tagflowlayout1, "field 'mTagflowlayout1'", TagFlowLayout.class);
        target.mTite2 = Utils.findRequiredViewAsType(source, R.id.tite2, "field 'mTite2'", TextView.class);
        target.mTagflowlayout2 = Utils.findRequiredViewAsType(source, R.id.tagflowlayout2, "field 'mTagflowlayout2'", TagFlowLayout.class);
        target.mTite3 = Utils.findRequiredViewAsType(source, R.id.tite3, "field 'mTite3'", TextView.class);
        target.mTagflowlayout3 = Utils.findRequiredViewAsType(source, R.id.tagflowlayout3, "field 'mTagflowlayout3'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_reset, "field 'mBtReset' and method 'clickReset'");
        target.mBtReset = Utils.castView(view, R.id.bt_reset, "field 'mBtReset'", Button.class);
        view2131756461 = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
        // runs clickReset once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickReset();
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'mBtConfirm' and method 'clickDone'");
        target.mBtConfirm = Utils.castView(view, R.id.bt_confirm, "field 'mBtConfirm'", Button.class);
        view2131756462 = view;
        // Same debouncing for the confirm button, which runs clickDone.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickDone();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BetterDoubleGridView2 target = this.target;
        // A second unbind throws, because target is set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitel = null;
        target.mTagflowlayout1 = null;
        target.mTite2 = null;
        target.mTagflowlayout2 = null;
        target.mTite3 = null;
        target.mTagflowlayout3 = null;
        target.mBtReset = null;
        target.mBtConfirm = null;

        view2131756461.setOnClickListener(null);
        view2131756461 = null;
        view2131756462.setOnClickListener(null);
        view2131756462 = null;
    }
}
