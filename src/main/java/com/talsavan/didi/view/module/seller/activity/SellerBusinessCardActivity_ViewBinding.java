/*
 * Binds the activity's thirteen annotated view fields to views found by id in a source view, and
 * clears them again on unbind. The constructor fills each field with findRequiredViewAsType, which
 * fails if the id is missing or the view has another type, using the quoted field name in that
 * error. unbind works once: it drops the target reference first, and a second call throws
 * IllegalStateException.
 */
package com.talsavan.didi.view.module.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class SellerBusinessCardActivity_ViewBinding implements Unbinder {
  private SellerBusinessCardActivity target;

  @UiThread
  public SellerBusinessCardActivity_ViewBinding(SellerBusinessCardActivity target, View source) {
    this.target = target;

    // Each lookup names the field in the error text so that a layout without this id, or with a
    // view of another class, points to the exact field.
    target.mSellerBusinessCardNameTitleNameEdit = Utils.findRequiredViewAsType(source, R.id.seller_business_card_name_title_name_edit, "field 'mSellerBusinessCardNameTitleNameEdit'", EditText.class);
    target.mSellerBusinessCardNameTitleTelEdit = Utils.findRequiredViewAsType(source, R.id.seller_business_card_name_title_tel_edit, "field 'mSellerBusinessCardNameTitleTelEdit'", EditText.class);
    target.mSellerBusinessCardXiaoXinIv = Utils.findRequiredViewAsType(source, R.id.seller_business_card_xiao_xin_iv, "field 'mSellerBusinessCardXiaoXinIv'", ImageView.class);
    target.mSellerBusinessCardXiaoXinDeleteIv = Utils.findRequiredViewAsType(source, R.id.seller_business_card_xiao_xin_delete_iv, "field 'mSellerBusinessCardXiaoXinDeleteIv'", ImageView.class);
    target.mSellerBusinessCardWeiXinIv = Utils.findRequiredViewAsType(source, R.id.seller_business_card_wei_xin_iv, "field 'mSellerBusinessCardWeiXinIv'", ImageView.class);
    target.mSellerBusinessCardWeiXinDeleteIv = Utils.findRequiredViewAsType(source, R.id.seller_business_card_wei_xin_delete_iv, "field 'mSellerBusinessCardWeiXinDeleteIv'", ImageView.class);
    target.mSellerBusinessCardWorkTimeTxt = Utils.findRequiredViewAsType(source, R.id.seller_business_card_work_time_txt, "field 'mSellerBusinessCardWorkTimeTxt'", EditText.class);
    target.mSellerBusinessCardMarketHeaderIv = Utils.findRequiredViewAsType(source, R.id.seller_business_card_market_header_iv, "field 'mSellerBusinessCardMarketHeaderIv'", ImageView.class);
    target.mSellerBusinessCardMarketHeaderDeleteIv = Utils.findRequiredViewAsType(source, R.id.seller_business_card_market_header_delete_iv, "field 'mSellerBusinessCardMarketHeaderDeleteIv'", ImageView.class);
    target.mSellerBusinessCardWorkDesTxt = Utils.findRequiredViewAsType(source, R.id.seller_business_card_work_des_txt, "field 'mSellerBusinessCardWorkDesTxt'", EditText.class);
    target.mSellerBusinessCardCommitBt = Utils.findRequiredViewAsType(source, R.id.seller_business_card_commit_bt, "field 'mSellerBusinessCardCommitBt'", Button.class);
    target.mSellerBusinessCardExamineStateIv = Utils.findRequiredViewAsType(source, R.id.seller_business_card_examine_state_iv, "field 'mSellerBusinessCardExamineStateIv'", ImageView.class);
    target.marketScroll = Utils.findRequiredViewAsType(source, R.id.market_card_rl, "field 'marketScroll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerBusinessCardActivity target = this.target;
    // A second unbind finds target already null and throws, so bindings are cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null releases the view references held by the activity; any use of
    // these fields after this point sees null.
    target.mSellerBusinessCardNameTitleNameEdit = null;
    target.mSellerBusinessCardNameTitleTelEdit = null;
    target.mSellerBusinessCardXiaoXinIv = null;
    target.mSellerBusinessCardXiaoXinDeleteIv = null;
    target.mSellerBusinessCardWeiXinIv = null;
    target.mSellerBusinessCardWeiXinDeleteIv = null;
    target.mSellerBusinessCardWorkTimeTxt = null;
    target.mSellerBusinessCardMarketHeaderIv = null;
    target.mSellerBusinessCardMarketHeaderDeleteIv = null;
    target.mSellerBusinessCardWorkDesTxt = null;
    target.mSellerBusinessCardCommitBt = null;
    target.mSellerBusinessCardExamineStateIv = null;
    target.marketScroll = null;
  }
}
