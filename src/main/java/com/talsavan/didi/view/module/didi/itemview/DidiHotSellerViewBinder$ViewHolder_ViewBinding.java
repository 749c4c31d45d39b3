/*
 * Wires the hot-seller row holder to its layout and later lets it go. The constructor finds eleven
 * views by id in the row and stores them in the holder's fields. unbind nulls the same eleven
 * fields and then drops its link to the holder.
 */
package com.talsavan.didi.view.module.didi.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;
import com.talsavan.didi.view.widget.bar.BaseRatingBar;

public class DidiHotSellerViewBinder$ViewHolder_ViewBinding implements Unbinder {
	/**
	 * Null after unbind, which is how a repeated unbind is detected.
	 */
	private DidiHotSellerViewBinder.ViewHolder target;

	@UiThread
	public DidiHotSellerViewBinder$ViewHolder_ViewBinding(DidiHotSellerViewBinder.ViewHolder target, View source) {
		this.target = target;

		target.mIvSellerHeader = Utils.findRequiredViewAsType(source, R.id.iv_seller_header, "field 'mIvSellerHeader'", ImageView.class);
		target.mIvSellerName = Utils.findRequiredViewAsType(source, R.id.iv_seller_name, "field 'mIvSellerName'", TextView.class);
		target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.BaseRatingBar_seller, "field 'mRatingBar'", BaseRatingBar.class);
		target.mTxtDidiPrice = Utils.findRequiredViewAsType(source, R.id.txt_didi_price, "field 'mTxtDidiPrice'", TextView.class);
		target.mIvDidiNewSeller = Utils.findRequiredViewAsType(source, R.id.iv_didi_new_seller, "field 'mIvDidiNewSeller'", ImageView.class);
		target.mTxtDidiSellerLocation = Utils.findRequiredViewAsType(source, R.id.txt_didi_seller_location, "field 'mTxtDidiSellerLocation'", TextView.class);
		target.mIvTuan = Utils.findRequiredViewAsType(source, R.id.iv_tuan, "field 'mIvTuan'", ImageView.class);
		target.mSellerInfo = Utils.findRequiredViewAsType(source, R.id.rl_seller_info, "field 'mSellerInfo'", RelativeLayout.class);
		target.mTxtSellerDistance = Utils.findRequiredViewAsType(source, R.id.txt_seller_distance, "field 'mTxtSellerDistance'", TextView.class);
		// The divider is looked up as a plain View, so no type check applies to it. Every other
		// lookup fails with the quoted field name when the id is missing or the view has another
		// class.
		target.mDivider = Utils.findRequiredView(source, R.id.view_didi_seller, "field 'mDivider'");
		target.mTxtCommoditys = Utils.findRequiredViewAsType(source, R.id.txt_commoditys, "field 'mTxtCommoditys'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		DidiHotSellerViewBinder.ViewHolder target = this.target;
		// Calling unbind a second time throws rather than running on a cleared holder.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mIvSellerHeader = null;
		target.mIvSellerName = null;
		target.mRatingBar = null;
		target.mTxtDidiPrice = null;
		target.mIvDidiNewSeller = null;
		target.mTxtDidiSellerLocation = null;
		target.mIvTuan = null;
		target.mSellerInfo = null;
		target.mTxtSellerDistance = null;
		target.mDivider = null;
		target.mTxtCommoditys = null;

		// Cleared last so this object no longer holds the holder or its views.
		this.target = null;
	}
}
