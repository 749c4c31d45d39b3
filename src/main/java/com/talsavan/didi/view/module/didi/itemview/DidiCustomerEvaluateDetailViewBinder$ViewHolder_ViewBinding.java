/*
 * Wires the review-detail row holder to its layout and later lets it go. The constructor finds
 * each view by id in the inflated row and stores it in the matching holder field. unbind nulls
 * those same fields and then drops its own link to the holder. The holder's constructor starts
 * this through ButterKnife.bind, so every field is set before any bind call reads it.
 */
package com.talsavan.didi.view.module.didi.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.talsavan.didi.R;
import com.talsavan.didi.view.widget.RoundImageView;

public class DidiCustomerEvaluateDetailViewBinder$ViewHolder_ViewBinding implements Unbinder {
	/**
	 * Holder whose fields are filled and later cleared; null once unbind has run, which marks the
	 * bindings as released.
	 */
	private DidiCustomerEvaluateDetailViewBinder.ViewHolder target;

	@UiThread
	public DidiCustomerEvaluateDetailViewBinder$ViewHolder_ViewBinding(DidiCustomerEvaluateDetailViewBinder.ViewHolder target, View source) {
		// Kept so unbind can reach the same holder later.
		this.target = target;

		// Each lookup is required: Butter Knife raises an error naming the quoted field when the
		// id is missing from the row layout or the view is not of the given class. So a layout
		// edit that drops or retypes one of these ids fails when the holder is created, not on
		// first use.
		target.mIvNetFriendHeader = Utils.findRequiredViewAsType(source, R.id.iv_net_friend_header, "field 'mIvNetFriendHeader'", RoundImageView.class);
		target.mTxtLevel = Utils.findRequiredViewAsType(source, R.id.txt_level, "field 'mTxtLevel'", TextView.class);
		target.mTxtNetName = Utils.findRequiredViewAsType(source, R.id.txt_net_name, "field 'mTxtNetName'", TextView.class);
		target.mIvVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mIvVip'", ImageView.class);
		target.mTxtJiedai = Utils.findRequiredViewAsType(source, R.id.txt_jiedai, "field 'mTxtJiedai'", TextView.class);
		target.mTxtHuanjing = Utils.findRequiredViewAsType(source, R.id.txt_huanjing, "field 'mTxtHuanjing'", TextView.class);
		target.mTxtCanyin = Utils.findRequiredViewAsType(source, R.id.txt_canyin, "field 'mTxtCanyin'", TextView.class);
		target.mTechnicianSerialNum = Utils.findRequiredViewAsType(source, R.id.technician_serialNum, "field 'mTechnicianSerialNum'", TextView.class);
		target.mTechnicianFace = Utils.findRequiredViewAsType(source, R.id.technician_face, "field 'mTechnicianFace'", TextView.class);
		target.mTechnicianBody = Utils.findRequiredViewAsType(source, R.id.technician_body, "field 'mTechnicianBody'", TextView.class);
		target.mTechnicianService = Utils.findRequiredViewAsType(source, R.id.technician_service, "field 'mTechnicianService'", TextView.class);
		target.mExpandableText = Utils.findRequiredViewAsType(source, R.id.expandable_text, "field 'mExpandableText'", TextView.class);
		target.mExpandCollapse = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'mExpandCollapse'", ImageButton.class);
		target.mExpandTextView = Utils.findRequiredViewAsType(source, R.id.expand_text_view, "field 'mExpandTextView'", ExpandableTextView.class);
		target.mDidiCustomerEvaluateTime = Utils.findRequiredViewAsType(source, R.id.didi_customer_evaluate_time, "field 'mDidiCustomerEvaluateTime'", TextView.class);
		target.mEvaluateBadTxt = Utils.findRequiredViewAsType(source, R.id.didi_customer_evaluate_down_txt, "field 'mEvaluateBadTxt'", TextView.class);
		target.mEvaluateGoodTxt = Utils.findRequiredViewAsType(source, R.id.didi_customer_evaluate_up_txt, "field 'mEvaluateGoodTxt'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		DidiCustomerEvaluateDetailViewBinder.ViewHolder target = this.target;
		// A second unbind finds the link already nulled and throws instead of running again on
		// cleared fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mIvNetFriendHeader = null;
		target.mTxtLevel = null;
		target.mTxtNetName = null;
		target.mIvVip = null;
		target.mTxtJiedai = null;
		target.mTxtHuanjing = null;
		target.mTxtCanyin = null;
		target.mTechnicianSerialNum = null;
		target.mTechnicianFace = null;
		target.mTechnicianBody = null;
		target.mTechnicianService = null;
		target.mExpandableText = null;
		target.mExpandCollapse = null;
		target.mExpandTextView = null;
		target.mDidiCustomerEvaluateTime = null;
		target.mEvaluateBadTxt = null;
		target.mEvaluateGoodTxt = null;

		// Cleared last so this object no longer reaches the holder or its views.
		this.target = null;
	}
}
