/*
 * Links SellerRechargeActivity's seven annotated view fields to the views under a given root: the
 * constructor looks each one up by id and assigns it after checking its type, and unbind sets the
 * fields back to null. Each binding can be unbound once; a second call throws.
 */
package com.talsavan.didi.view.module.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class SellerRechargeActivity_ViewBinding implements Unbinder {
	/**
	 * Held until unbind, which uses null here to detect a repeated call.
	 */
	private SellerRechargeActivity target;

	@UiThread
	public SellerRechargeActivity_ViewBinding(SellerRechargeActivity target, View source) {
		this.target = target;

		// findRequiredViewAsType fails with the quoted field description if the id is missing or
		// the view has a different type.
		target.mSellerRechargeMinAmountTxt = Utils.findRequiredViewAsType(source, R.id.seller_recharge_min_amount_txt, "field 'mSellerRechargeMinAmountTxt'", TextView.class);
		target.mSellerRechargeInputAmountEdit = Utils.findRequiredViewAsType(source, R.id.seller_recharge_input_amount_edit, "field 'mSellerRechargeInputAmountEdit'", EditText.class);
		target.mSellerRechargeTypeTxt = Utils.findRequiredViewAsType(source, R.id.seller_recharge_type_txt, "field 'mSellerRechargeTypeTxt'", TextView.class);
		target.mSellerRechargeWeixinRb = Utils.findRequiredViewAsType(source, R.id.seller_recharge_weixin_rb, "field 'mSellerRechargeWeixinRb'", RadioButton.class);
		target.mSellerRechargeWeixinZfb = Utils.findRequiredViewAsType(source, R.id.seller_recharge_weixin_zfb, "field 'mSellerRechargeWeixinZfb'", RadioButton.class);
		target.mSellerRechargeTypeRg = Utils.findRequiredViewAsType(source, R.id.seller_recharge_type_rg, "field 'mSellerRechargeTypeRg'", RadioGroup.class);
		target.mSellerRechargePayBt = Utils.findRequiredViewAsType(source, R.id.seller_recharge_pay_bt, "field 'mSellerRechargePayBt'", Button.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SellerRechargeActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Dropped before the fields are cleared so the binding stops referencing the activity.
		this.target = null;

		// From here on the activity's view fields are null, so any callback that fires later must
		// check them.
		target.mSellerRechargeMinAmountTxt = null;
		target.mSellerRechargeInputAmountEdit = null;
		target.mSellerRechargeTypeTxt = null;
		target.mSellerRechargeWeixinRb = null;
		target.mSellerRechargeWeixinZfb = null;
		target.mSellerRechargeTypeRg = null;
		target.mSellerRechargePayBt = null;
	}
}
