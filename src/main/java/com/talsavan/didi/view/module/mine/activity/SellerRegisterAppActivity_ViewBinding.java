/*
 * Binds the activity's thirteen view fields for ButterKnife. The constructor looks each id up in
 * the source view, checks its type and assigns it to the matching field on the target. unbind
 * reverses this by nulling every field and the target. ButterKnife.bind in the activity returns
 * this object as the Unbinder that onDestroy calls.
 */
package com.talsavan.didi.view.module.mine.activity;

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

public class SellerRegisterAppActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private SellerRegisterAppActivity target;

  @UiThread
  public SellerRegisterAppActivity_ViewBinding(SellerRegisterAppActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted field name goes into that error message.
    target.mEditSellerName = Utils.findRequiredViewAsType(source, R.id.edit_seller_name, "field 'mEditSellerName'", EditText.class);
    target.mEditCommunicateTel = Utils.findRequiredViewAsType(source, R.id.edit_communicate_tel, "field 'mEditCommunicateTel'", EditText.class);
    target.mEditDress = Utils.findRequiredViewAsType(source, R.id.txt_input_dress, "field 'mEditDress'", EditText.class);
    target.mBtUpdateSellerDatas = Utils.findRequiredViewAsType(source, R.id.bt_update_seller_datas, "field 'mBtUpdateSellerDatas'", Button.class);
    target.mRlInputDatas = Utils.findRequiredViewAsType(source, R.id.rl_input_datas, "field 'mRlInputDatas'", RelativeLayout.class);
    target.mRlCommunicateWx = Utils.findRequiredViewAsType(source, R.id.rl_communicate_wx, "field 'mRlCommunicateWx'", RelativeLayout.class);
    target.mTxtSellerRegisterSuccess = Utils.findRequiredViewAsType(source, R.id.txt_seller_register_success, "field 'mTxtSellerRegisterSuccess'", TextView.class);
    target.mTxtServiceTel = Utils.findRequiredViewAsType(source, R.id.txt_service_tel, "field 'mTxtServiceTel'", TextView.class);
    target.mTxtCommunicateWx = Utils.findRequiredViewAsType(source, R.id.txt_communicate_wx, "field 'mTxtCommunicateWx'", TextView.class);
    target.mTxtUpdatedDatas = Utils.findRequiredViewAsType(source, R.id.txt_update_datas, "field 'mTxtUpdatedDatas'", TextView.class);
    target.mSellerApplyEnterRoleTypeStoreManagerRb = Utils.findRequiredViewAsType(source, R.id.seller_apply_enter_role_type_store_manager_rb, "field 'mSellerApplyEnterRoleTypeStoreManagerRb'", RadioButton.class);
    target.mSellerApplyEnterRoleTypeStoreMarketRb = Utils.findRequiredViewAsType(source, R.id.seller_apply_enter_role_type_store_market_rb, "field 'mSellerApplyEnterRoleTypeStoreMarketRb'", RadioButton.class);
    target.mSellerApplyEnterRoleTypeRg = Utils.findRequiredViewAsType(source, R.id.seller_apply_enter_role_type_rg, "field 'mSellerApplyEnterRoleTypeRg'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerRegisterAppActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each view reference, so any use of these fields after unbind sees null.
    target.mEditSellerName = null;
    target.mEditCommunicateTel = null;
    target.mEditDress = null;
    target.mBtUpdateSellerDatas = null;
    target.mRlInputDatas = null;
    target.mRlCommunicateWx = null;
    target.mTxtSellerRegisterSuccess = null;
    target.mTxtServiceTel = null;
    target.mTxtCommunicateWx = null;
    target.mTxtUpdatedDatas = null;
    target.mSellerApplyEnterRoleTypeStoreManagerRb = null;
    target.mSellerApplyEnterRoleTypeStoreMarketRb = null;
    target.mSellerApplyEnterRoleTypeRg = null;
  }
}
