/*
 * Binds ten views of a SellerMarketerDetailsViewBinder.ViewHolder to the matching views under an
 * item's root, and releases them again through ButterKnife's Unbinder. The constructor resolves
 * each field by resource id and expected class and stops at the first one that is missing or has
 * the wrong type, so the layout must declare all ten ids. unbind takes the held target, clears it
 * so that a later call throws, and then nulls every field so the holder stops referencing the
 * views.
 */
package com.talsavan.didi.view.module.seller.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;
import com.talsavan.didi.view.widget.bar.BaseRatingBar;

public class SellerMarketerDetailsViewBinder$ViewHolder_ViewBinding implements Unbinder {
    private SellerMarketerDetailsViewBinder.ViewHolder target;

    @UiThread
    public SellerMarketerDetailsViewBinder$ViewHolder_ViewBinding(SellerMarketerDetailsViewBinder.ViewHolder target, View source) {
        this.target = target;

        target.mSellerMarketDetailsHeaderIv = Utils.findRequiredViewAsType(source, R.id.seller_market_details_header_iv, "field 'mSellerMarketDetailsHeaderIv'", ImageView.class);
        target.mSellerMarketDetailsNameTxt = Utils.findRequiredViewAsType(source, R.id.seller_market_details_name_txt, "field 'mSellerMarketDetailsNameTxt'", TextView.class);
        // The score view is resolved as the project's BaseRatingBar, so the layout must declare
        // that class or a subclass at this id.
        target.mSellerMarketDetailsScoreRatingBar = Utils.findRequiredViewAsType(source, R.id.seller_market_details_score_rating_bar, "field 'mSellerMarketDetailsScoreRatingBar'", BaseRatingBar.class);
        target.mSellerMarketDetailsBrowseAmount = Utils.findRequiredViewAsType(source, R.id.seller_market_details_browse_amount, "field 'mSellerMarketDetailsBrowseAmount'", TextView.class);
        target.mSellerMarketDetailsSaledAmount = Utils.findRequiredViewAsType(source, R.id.seller_market_details_saled_amount, "field 'mSellerMarketDetailsSaledAmount'", TextView.class);
        // The WeiXin, XiaoXin and tel fields are resolved as TextView despite their Iv suffix,
        // because the item binder draws their icons as compound drawables on text views.
        target.mSellerMarketDetailsWeiXinIv = Utils.findRequiredViewAsType(source, R.id.seller_market_details_wei_xin_iv, "field 'mSellerMarketDetailsWeiXinIv'", TextView.class);
        target.mSellerMarketDetailsXiaoXinIv = Utils.findRequiredViewAsType(source, R.id.seller_market_details_xiao_xin_iv, "field 'mSellerMarketDetailsXiaoXinIv'", TextView.class);
        target.mSellerMarketDetailsTelIv = Utils.findRequiredViewAsType(source, R.id.seller_market_details_tel_iv, "field 'mSellerMarketDetailsTelIv'", TextView.class);
        target.mSellerMarketDetailsTimeTxt = Utils.findRequiredViewAsType(source, R.id.seller_market_details_time_txt, "field 'mSellerMarketDetailsTimeTxt'", TextView.class);
        target.mSellerMarketDetailsDesTxt = Utils.findRequiredViewAsType(source, R.id.seller_market_details_des_txt, "field 'mSellerMarketDetailsDesTxt'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SellerMarketerDetailsViewBinder.ViewHolder target = this.target;
        // The target is copied to a local so the field can be cleared before the views are nulled;
        // a repeated call sees null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSellerMarketDetailsHeaderIv = null;
        target.mSellerMarketDetailsNameTxt = null;
        target.mSellerMarketDetailsScoreRatingBar = null;
        target.mSellerMarketDetailsBrowseAmount = null;
        target.mSellerMarketDetailsSaledAmount = null;
        target.mSellerMarketDetailsWeiXinIv = null;
        target.mSellerMarketDetailsXiaoXinIv = null;
        target.mSellerMarketDetailsTelIv = null;
        target.mSellerMarketDetailsTimeTxt = null;
        target.mSellerMarketDetailsDesTxt = null;
    }
}
