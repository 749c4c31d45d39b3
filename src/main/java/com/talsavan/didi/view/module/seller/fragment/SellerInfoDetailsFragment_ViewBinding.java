/*
 * Connects SellerInfoDetailsFragment's view fields to the inflated layout: the constructor looks
 * up each view by id in source and stores it in the matching field, and unbind sets all of them
 * back to null. The fragment keeps this object as the Unbinder returned by ButterKnife.bind in
 * createView and calls unbind in onDestroyView, so its fields hold views only between those two
 * calls.
 */
package com.talsavan.didi.view.module.seller.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class SellerInfoDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; cleared by the first unbind, which is how a second unbind is
   * detected.
   */
  private SellerInfoDetailsFragment target;

  @UiThread
  public SellerInfoDetailsFragment_ViewBinding(SellerInfoDetailsFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id in source and casts it to the field's type; the quoted
    // field name goes into the exception raised when the view is missing or of another type.
    target.mTxtSellerName = Utils.findRequiredViewAsType(source, R.id.txt_seller_name, "field 'mTxtSellerName'", EditText.class);
    target.mTxtSellerTel = Utils.findRequiredViewAsType(source, R.id.txt_seller_tel, "field 'mTxtSellerTel'", EditText.class);
    target.mTxtSellerTime = Utils.findRequiredViewAsType(source, R.id.txt_seller_time, "field 'mTxtSellerTime'", EditText.class);
    target.mTxtSellerLocation = Utils.findRequiredViewAsType(source, R.id.txt_seller_location, "field 'mTxtSellerLocation'", EditText.class);
    target.mEditAvgPrice = Utils.findRequiredViewAsType(source, R.id.txt_seller_avg_price, "field 'mEditAvgPrice'", EditText.class);
    target.mTxtInfrastructure = Utils.findRequiredViewAsType(source, R.id.txt_infrastructure, "field 'mTxtInfrastructure'", TextView.class);
    target.mTxtSellerServiceType = Utils.findRequiredViewAsType(source, R.id.txt_seller_service_type, "field 'mTxtSellerServiceType'", TextView.class);
    target.mRbSangna = Utils.findRequiredViewAsType(source, R.id.rb_sangna, "field 'mRbSangna'", RadioButton.class);
    target.mRbShuiliao = Utils.findRequiredViewAsType(source, R.id.rb_shuiliao, "field 'mRbShuiliao'", RadioButton.class);
    target.mRbYuzhu = Utils.findRequiredViewAsType(source, R.id.rb_yuzhu, "field 'mRbYuzhu'", RadioButton.class);
    target.mRgServiceType = Utils.findRequiredViewAsType(source, R.id.rg_service_type, "field 'mRgServiceType'", RadioGroup.class);
    target.mBtUpShopInfo = Utils.findRequiredViewAsType(source, R.id.bt_up_shop_info, "field 'mBtUpShopInfo'", Button.class);
    target.mRlInfrastructure = Utils.findRequiredViewAsType(source, R.id.rl_infrastructure, "field 'mRlInfrastructure'", RelativeLayout.class);
    // Dividers are plain View fields, so they need no cast and use findRequiredView.
    target.divider5 = Utils.findRequiredView(source, R.id.divider5, "field 'divider5'");
    target.divider6 = Utils.findRequiredView(source, R.id.divider6, "field 'divider6'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerInfoDetailsFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop the destroyed view tree; any use of them after
    // onDestroyView meets null.
    target.mTxtSellerName = null;
    target.mTxtSellerTel = null;
    target.mTxtSellerTime = null;
    target.mTxtSellerLocation = null;
    target.mEditAvgPrice = null;
    target.mTxtInfrastructure = null;
    target.mTxtSellerServiceType = null;
    target.mRbSangna = null;
    target.mRbShuiliao = null;
    target.mRbYuzhu = null;
    target.mRgServiceType = null;
    target.mBtUpShopInfo = null;
    target.mRlInfrastructure = null;
    target.divider5 = null;
    target.divider6 = null;
  }
}
