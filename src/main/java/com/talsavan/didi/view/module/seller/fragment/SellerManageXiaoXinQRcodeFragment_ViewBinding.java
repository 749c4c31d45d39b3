/*
 * Links the six view fields of SellerManageXiaoXinQRcodeFragment to the views with matching ids
 * inside a root view, and sets them back to null on unbind, using ButterKnife's Unbinder contract.
 */
package com.talsavan.didi.view.module.seller.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class SellerManageXiaoXinQRcodeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null means its bindings have already been cleared.
   */
  private SellerManageXiaoXinQRcodeFragment target;

  @UiThread
  public SellerManageXiaoXinQRcodeFragment_ViewBinding(SellerManageXiaoXinQRcodeFragment target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given type; the quoted field name is
    // used in the error raised when the view is missing or has another type.
    target.mSellerManageXiaoxinQrCodeIv = Utils.findRequiredViewAsType(source, R.id.seller_manage_xiaoxin_qr_code_iv, "field 'mSellerManageXiaoxinQrCodeIv'", ImageView.class);
    target.mSellerManageXiaoxinQrCodeRightBt = Utils.findRequiredViewAsType(source, R.id.seller_manage_xiaoxin_qr_code_right_bt, "field 'mSellerManageXiaoxinQrCodeRightBt'", Button.class);
    target.mSellerManageXiaoxinQrCodeLeftBt = Utils.findRequiredViewAsType(source, R.id.seller_manage_xiaoxin_qr_code_left_bt, "field 'mSellerManageXiaoxinQrCodeLeftBt'", Button.class);
    target.mSellerManageXiaoxinQrCodeDesTxt = Utils.findRequiredViewAsType(source, R.id.seller_manage_xiaoxin_qr_code_des_txt, "field 'mSellerManageXiaoxinQrCodeDesTxt'", TextView.class);
    target.mSellerManageXiaoxinQrCodeStateTxt = Utils.findRequiredViewAsType(source, R.id.seller_manage_xiaoxin_qr_code_state_txt, "field 'mSellerManageXiaoxinQrCodeStateTxt'", TextView.class);
    target.mSellerManageXiaoxinQrCodeInitStateTxt = Utils.findRequiredViewAsType(source, R.id.seller_manage_xiaoxin_qr_code_init_state_txt, "field 'mSellerManageXiaoxinQrCodeInitStateTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerManageXiaoXinQRcodeFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the fragment's references to the old views.
    target.mSellerManageXiaoxinQrCodeIv = null;
    target.mSellerManageXiaoxinQrCodeRightBt = null;
    target.mSellerManageXiaoxinQrCodeLeftBt = null;
    target.mSellerManageXiaoxinQrCodeDesTxt = null;
    target.mSellerManageXiaoxinQrCodeStateTxt = null;
    target.mSellerManageXiaoxinQrCodeInitStateTxt = null;
  }
}
