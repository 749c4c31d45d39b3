/*
 * Binds the nine form views of SellerEditServiceItemsActivity by resource id and clears them
 * again. The constructor finds each required view in the source root and casts it to the field's
 * type, throwing if one is missing or has another class. unbind releases the target and nulls the
 * same fields, and a second unbind throws IllegalStateException. The activity calls unbind from
 * onDestroy, using the Unbinder returned by ButterKnife.bind.
 */
package com.talsavan.didi.view.module.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class SellerEditServiceItemsActivity_ViewBinding implements Unbinder {
    /**
     * Set between construction and unbind; null marks the binding as already cleared.
     */
    private SellerEditServiceItemsActivity target;

    @UiThread
    public SellerEditServiceItemsActivity_ViewBinding(SellerEditServiceItemsActivity target, View source) {
        this.target = target;

        // The description string is used only in the error message raised when the view is missing
        // or has the wrong type.
        target.mEditItemServiceName = Utils.findRequiredViewAsType(source, R.id.edit_item_service_name, "field 'mEditItemServiceName'", EditText.class);
        target.mEditItemServiceTime = Utils.findRequiredViewAsType(source, R.id.edit_item_service_time, "field 'mEditItemServiceTime'", EditText.class);
        target.mEditItemServicePrice = Utils.findRequiredViewAsType(source, R.id.edit_item_service_price, "field 'mEditItemServicePrice'", EditText.class);
        target.mEditItemsServiceDetails = Utils.findRequiredViewAsType(source, R.id.edit_items_service_details, "field 'mEditItemsServiceDetails'", EditText.class);
        target.mIvPrintUserTelSelect = Utils.findRequiredViewAsType(source, R.id.iv_print_user_tel_select, "field 'mIvPrintUserTelSelect'", ImageView.class);
        target.mRlServiceJoinECoupon = Utils.findRequiredViewAsType(source, R.id.rl_service_join_e_coupon, "field 'mRlServiceJoinECoupon'", RelativeLayout.class);
        target.mBtToAddServiceItems = Utils.findRequiredViewAsType(source, R.id.bt_to_add_service_items, "field 'mBtToAddServiceItems'", Button.class);
        target.mTxtServiceDetailsLength = Utils.findRequiredViewAsType(source, R.id.txt_service_items_length, "field 'mTxtServiceDetailsLength'", TextView.class);
        target.mBtToDeleteServiceItems = Utils.findRequiredViewAsType(source, R.id.bt_to_delete_service_items, "field 'mBtToDeleteServiceItems'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SellerEditServiceItemsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field stops the activity from holding its views after destruction.
        // Keep this list in step with the constructor.
        target.mEditItemServiceName = null;
        target.mEditItemServiceTime = null;
        target.mEditItemServicePrice = null;
        target.mEditItemsServiceDetails = null;
        target.mIvPrintUserTelSelect = null;
        target.mRlServiceJoinECoupon = null;
        target.mBtToAddServiceItems = null;
        target.mTxtServiceDetailsLength = null;
        target.mBtToDeleteServiceItems = null;
    }
}
