/*
 * Connects the refund activity's seven view fields to views found by id in a given root view, and
 * later releases them. The activity holds the returned Unbinder and calls unbind once, from
 * onDestroy.
 */
package com.talsavan.didi.view.module.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

/**
 * One instance per bound activity; it keeps the target only so unbind can null the same fields it
 * set.
 */
public class SellerMarketChargeRefundActivity_ViewBinding implements Unbinder {
    private SellerMarketChargeRefundActivity target;

    /**
     * Each lookup throws an exception naming the field if the id is missing from source or the
     * view has another type, so a layout mismatch surfaces at bind time rather than as a later
     * null.
     */
    @UiThread
    public SellerMarketChargeRefundActivity_ViewBinding(SellerMarketChargeRefundActivity target, View source) {
        this.target = target;

        target.mSellerRechargeRefundMoneyTxt = Utils.findRequiredViewAsType(source, R.id.seller_recharge_refund_money_txt, "field 'mSellerRechargeRefundMoneyTxt'", TextView.class);
        target.mSellerRechargeRefundMoneyEdit = Utils.findRequiredViewAsType(source, R.id.seller_recharge_refund_money_edit, "field 'mSellerRechargeRefundMoneyEdit'", EditText.class);
        target.mSellerRechargeRefundMoneyAllTxt = Utils.findRequiredViewAsType(source, R.id.seller_recharge_refund_money_all_txt, "field 'mSellerRechargeRefundMoneyAllTxt'", TextView.class);
        target.mSellerRechargeRefundByZfbTitleTxt = Utils.findRequiredViewAsType(source, R.id.seller_recharge_refund_by_zfb_title_txt, "field 'mSellerRechargeRefundByZfbTitleTxt'", TextView.class);
        target.mSellerRechargeRefundByZfbNameTxt = Utils.findRequiredViewAsType(source, R.id.seller_recharge_refund_by_zfb_name_txt, "field 'mSellerRechargeRefundByZfbNameTxt'", EditText.class);
        target.mSellerRechargeRefundByZfbAccountTxt = Utils.findRequiredViewAsType(source, R.id.seller_recharge_refund_by_zfb_account_txt, "field 'mSellerRechargeRefundByZfbAccountTxt'", EditText.class);
        target.mSellerRechargeRefundBt = Utils.findRequiredViewAsType(source, R.id.seller_recharge_refund_bt, "field 'mSellerRechargeRefundBt'", Button.class);

    }

    /**
     * Throws on a second call because target is already cleared. Otherwise it drops its own
     * reference first and then nulls every field it filled, so the activity no longer holds the
     * views.
     */
    @CallSuper
    @Override
    public void unbind() {
        SellerMarketChargeRefundActivity target = this.target;
        if (target == null)throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.mSellerRechargeRefundMoneyTxt = null;
        target.mSellerRechargeRefundMoneyEdit = null;
        target.mSellerRechargeRefundMoneyAllTxt = null;
        target.mSellerRechargeRefundByZfbTitleTxt = null;
        target.mSellerRechargeRefundByZfbNameTxt = null;
        target.mSellerRechargeRefundByZfbAccountTxt = null;
        target.mSellerRechargeRefundBt = null;
    }

}
