/*
 * Connects OrderCancelActivity's annotated view fields to the views in its layout and later
 * releases them. The constructor fills each field with a required, type-checked lookup by id under
 * source, and unbind sets them all back to null so the activity stops holding its views.
 */
package com.talsavan.didi.view.module.orders.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class OrderCancelActivity_ViewBinding implements Unbinder {
    private OrderCancelActivity target;

    @UiThread
    public OrderCancelActivity_ViewBinding(OrderCancelActivity target, View source) {
        this.target = target;

        // Each lookup carries its field name, so a missing or wrongly typed view in the layout can
        // be traced to the field that needed it.
        target.mRbAccusation1 = Utils.findRequiredViewAsType(source, R.id.rb_accusation1, "field 'mRbAccusation1'", RadioButton.class);
        target.mRbAccusation2 = Utils.findRequiredViewAsType(source, R.id.rb_accusation2, "field 'mRbAccusation2'", RadioButton.class);
        target.mRbAccusation3 = Utils.findRequiredViewAsType(source, R.id.rb_accusation3, "field 'mRbAccusation3'", RadioButton.class);
        target.mRbAccusation4 = Utils.findRequiredViewAsType(source, R.id.rb_accusation4, "field 'mRbAccusation4'", RadioButton.class);
        target.mRgAccusationText = Utils.findRequiredViewAsType(source, R.id.Rg_accusation_text, "field 'mRgAccusationText'", RadioGroup.class);
        target.mEtOtherReason = Utils.findRequiredViewAsType(source, R.id.et_other_reason, "field 'mEtOtherReason'", EditText.class);
        target.mBtCommitAccusation = Utils.findRequiredViewAsType(source, R.id.bt_commit_accusation, "field 'mBtCommitAccusation'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderCancelActivity target = this.target;
        // target doubles as the bound flag: it is cleared before the fields, so a second unbind
        // throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRbAccusation1 = null;
        target.mRbAccusation2 = null;
        target.mRbAccusation3 = null;
        target.mRbAccusation4 = null;
        target.mRgAccusationText = null;
        target.mEtOtherReason = null;
        target.mBtCommitAccusation = null;
    }
}
