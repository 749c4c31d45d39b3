/*
 * Binds the two text views of a SellerMarketerDetailsTeamsViewBinder.ViewHolder to the matching
 * views under an item's root view, and releases them through ButterKnife's Unbinder contract. The
 * constructor resolves each field by resource id and expected class, so the layout must contain
 * both ids with TextView-compatible views. unbind clears the held target first and then nulls both
 * fields, so the holder no longer keeps references to the views.
 */
package com.talsavan.didi.view.module.seller.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class SellerMarketerDetailsTeamsViewBinder$ViewHolder_ViewBinding implements Unbinder {
    private SellerMarketerDetailsTeamsViewBinder.ViewHolder target;

    @UiThread
    public SellerMarketerDetailsTeamsViewBinder$ViewHolder_ViewBinding(SellerMarketerDetailsTeamsViewBinder.ViewHolder target, View source) {
        this.target = target;

        target.mSellerMarketerDetailsEvaluate = Utils.findRequiredViewAsType(source, R.id.seller_marketer_details_evaluate, "field 'mSellerMarketerDetailsEvaluate'", TextView.class);
        target.mSellerMarketerDetailsTeamSize = Utils.findRequiredViewAsType(source, R.id.seller_marketer_details_team, "field 'mSellerMarketerDetailsTeamSize'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SellerMarketerDetailsTeamsViewBinder.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSellerMarketerDetailsEvaluate = null;
        target.mSellerMarketerDetailsTeamSize = null;
    }
}
