/*
 * Connects a usage-detail row holder to its four text views. The constructor finds each view by id
 * in source, type-checks it and stores it, and unbind clears them again. unbind may run only once,
 * with the stored target as the marker.
 */
package com.talsavan.didi.view.module.seller.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class SellerMarketChargeUseDetailsViewBinder$ViewHolder_ViewBinding implements Unbinder {
    private SellerMarketChargeUseDetailsViewBinder.ViewHolder target;

    /**
     * Each lookup throws, naming the field, if its id is missing or the view is not a TextView, so
     * the row layout must contain all four.
     */
    @UiThread
    public SellerMarketChargeUseDetailsViewBinder$ViewHolder_ViewBinding(SellerMarketChargeUseDetailsViewBinder.ViewHolder target, View source) {
        this.target = target;

        target.mSellerMarketChargeUseDetailsTypeTxt = Utils.findRequiredViewAsType(source, R.id.seller_market_charge_use_details_type_txt, "field 'mSellerMarketChargeUseDetailsTypeTxt'", TextView.class);
        target.mSellerMarketChargeUseDetailsTimeTxt = Utils.findRequiredViewAsType(source, R.id.seller_market_charge_use_details_time_txt, "field 'mSellerMarketChargeUseDetailsTimeTxt'", TextView.class);
        target.mSellerMarketChargeUseDetailsTelTxt = Utils.findRequiredViewAsType(source, R.id.seller_market_charge_use_details_tel_txt, "field 'mSellerMarketChargeUseDetailsTelTxt'", TextView.class);
        target.mSellerMarketChargeUseDetailsAmountTxt = Utils.findRequiredViewAsType(source, R.id.seller_market_charge_use_details_amount_txt, "field 'mSellerMarketChargeUseDetailsAmountTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SellerMarketChargeUseDetailsViewBinder.ViewHolder target = this.target;
        // A second unbind finds the target already null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSellerMarketChargeUseDetailsTypeTxt = null;
        target.mSellerMarketChargeUseDetailsTimeTxt = null;
        target.mSellerMarketChargeUseDetailsTelTxt = null;
        target.mSellerMarketChargeUseDetailsAmountTxt = null;

        // Dropped last so later calls hit the check above.
        this.target = null;
    }
}
