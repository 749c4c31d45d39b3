/*
 * Wires a seller market-charge item holder to its layout. The constructor looks up each required
 * view in the given source view by resource id, checks its type and stores it in the matching
 * holder field. unbind later clears all of those fields. The two calls must come in that order,
 * and unbind may run once; a second unbind throws. Keeping the target lets unbind reach the same
 * holder the constructor filled.
 */
package com.talsavan.didi.view.module.seller.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

/**
 * Implements the ButterKnife Unbinder contract, so a caller holding this object can release the
 * holder's view references.
 */
public class SellerManageMarketChargeViewBinder$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields were filled. unbind sets it to null, and that null also marks the
     * binding as already released.
     */
    private SellerManageMarketChargeViewBinder.ViewHolder target;

    /**
     * Must run on the UI thread, since it reads views from the inflated hierarchy.
     */
    @UiThread
    public SellerManageMarketChargeViewBinder$ViewHolder_ViewBinding(SellerManageMarketChargeViewBinder.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if the id is absent from source
        // or the view is not of the requested class. A layout missing any of these eighteen views
        // therefore fails here rather than at first use.
        target.mRbOperatingDataYesterday = Utils.findRequiredViewAsType(source, R.id.rb_operating_data_yesterday, "field 'mRbOperatingDataYesterday'", RadioButton.class);
        target.mRbOperatingDataWeekly = Utils.findRequiredViewAsType(source, R.id.rb_operating_data_weekly, "field 'mRbOperatingDataWeekly'", RadioButton.class);
        target.mRbOperatingDataMonth = Utils.findRequiredViewAsType(source, R.id.rb_operating_data_month, "field 'mRbOperatingDataMonth'", RadioButton.class);
        // The group is looked up alongside its three radio buttons. The item binder needs both to
        // listen for and show the selected date range.
        target.mRgOperatingData = Utils.findRequiredViewAsType(source, R.id.rg_operating_data, "field 'mRgOperatingData'", RadioGroup.class);
        target.mTxtConsumePeopleCount = Utils.findRequiredViewAsType(source, R.id.txt_consume_people_count, "field 'mTxtConsumePeopleCount'", TextView.class);
        target.mTxtConsumePeopleCountRate = Utils.findRequiredViewAsType(source, R.id.txt_consume_people_count_rate, "field 'mTxtConsumePeopleCountRate'", TextView.class);
        target.mTxtNotConsumePeopleCount = Utils.findRequiredViewAsType(source, R.id.txt_not_consume_people_count, "field 'mTxtNotConsumePeopleCount'", TextView.class);
        target.mTxtNotConsumePeopleCountRate = Utils.findRequiredViewAsType(source, R.id.txt_not_consume_people_count_rate, "field 'mTxtNotConsumePeopleCountRate'", TextView.class);
        target.mTxtBusinesscardBrowseCount = Utils.findRequiredViewAsType(source, R.id.txt_businesscard_browse_count, "field 'mTxtBusinesscardBrowseCount'", TextView.class);
        target.mTxtBusinesscardBrowseCountRate = Utils.findRequiredViewAsType(source, R.id.txt_businesscard_browse_count_rate, "field 'mTxtBusinesscardBrowseCountRate'", TextView.class);
        target.mTxtCustomerGiveScore = Utils.findRequiredViewAsType(source, R.id.txt_customer_give_score, "field 'mTxtCustomerGiveScore'", TextView.class);
        target.mTxtNewOldCustomerRate = Utils.findRequiredViewAsType(source, R.id.txt_new_old_customer_rate, "field 'mTxtNewOldCustomerRate'", TextView.class);
        target.mMarketManageMarketBalanceChargeTxt = Utils.findRequiredViewAsType(source, R.id.market_manage_market_balance_charge_txt, "field 'mMarketManageMarketBalanceChargeTxt'", TextView.class);
        target.mMarketManageMarketBalanceChargeUsed = Utils.findRequiredViewAsType(source, R.id.market_manage_market_balance_charge_used, "field 'mMarketManageMarketBalanceChargeUsed'", TextView.class);
        target.mMarketManageMarketChargeRechargeTxt = Utils.findRequiredViewAsType(source, R.id.market_manage_market_charge_recharge_txt, "field 'mMarketManageMarketChargeRechargeTxt'", TextView.class);
        target.mMarketManageMarketChargeUsedDetailsTxt = Utils.findRequiredViewAsType(source, R.id.market_manage_market_charge_used_details_txt, "field 'mMarketManageMarketChargeUsedDetailsTxt'", TextView.class);
        target.mMarketManageMarketChargeDesTxt = Utils.findRequiredViewAsType(source, R.id.market_manage_market_charge_des_txt, "field 'mMarketManageMarketChargeDesTxt'", TextView.class);
        target.mMarketManageMarketChargeRefundTxt = Utils.findRequiredViewAsType(source, R.id.market_manage_market_charge_refund_txt, "field 'mMarketManageMarketChargeRefundTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SellerManageMarketChargeViewBinder.ViewHolder target = this.target;
        // Reads the saved target into a local first, so a repeated call is caught by the null
        // check and rejected with an exception instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulls every field the constructor set, in the same order, so the holder no longer keeps
        // those views reachable.
        target.mRbOperatingDataYesterday = null;
        target.mRbOperatingDataWeekly = null;
        target.mRbOperatingDataMonth = null;
        target.mRgOperatingData = null;
        target.mTxtConsumePeopleCount = null;
        target.mTxtConsumePeopleCountRate = null;
        target.mTxtNotConsumePeopleCount = null;
        target.mTxtNotConsumePeopleCountRate = null;
        target.mTxtBusinesscardBrowseCount = null;
        target.mTxtBusinesscardBrowseCountRate = null;
        target.mTxtCustomerGiveScore = null;
        target.mTxtNewOldCustomerRate = null;
        target.mMarketManageMarketBalanceChargeTxt = null;
        target.mMarketManageMarketBalanceChargeUsed = null;
        target.mMarketManageMarketChargeRechargeTxt = null;
        target.mMarketManageMarketChargeUsedDetailsTxt = null;
        target.mMarketManageMarketChargeDesTxt = null;
        target.mMarketManageMarketChargeRefundTxt = null;

        // Clearing the reference last marks this binding as used up for the check above.
        this.target = null;
    }
}
