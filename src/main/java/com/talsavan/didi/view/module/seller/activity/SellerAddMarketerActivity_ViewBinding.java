/*
 * Connects one SellerAddMarketerActivity to the views of its inflated layout. The constructor
 * looks up fourteen views by resource id inside the given source view and stores each one, cast to
 * its widget class, in a field of the target. unbind later clears those same fields. The binding's
 * own reference to the target also records whether unbind has run, so the calls must come in the
 * order bind, then unbind, once each.
 */
package com.talsavan.didi.view.module.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

/**
 * Holds the target from construction until unbind, so the activity can release its views through
 * the Unbinder interface.
 */
public class SellerAddMarketerActivity_ViewBinding implements Unbinder {
  private SellerAddMarketerActivity target;

  @UiThread
  public SellerAddMarketerActivity_ViewBinding(SellerAddMarketerActivity target, View source) {
    this.target = target;

    target.mSellerBusinessCardNameTitleNameEdit = Utils.findRequiredViewAsType(source, R.id.seller_business_card_name_title_name_edit, "field 'mSellerBusinessCardNameTitleNameEdit'", EditText.class);
    target.mSellerBusinessCardNameTitleTelEdit = Utils.findRequiredViewAsType(source, R.id.seller_business_card_name_title_tel_edit, "field 'mSellerBusinessCardNameTitleTelEdit'", EditText.class);
    target.mSellerBusinessCardXiaoXinIv = Utils.findRequiredViewAsType(source, R.id.seller_business_card_xiao_xin_iv, "field 'mSellerBusinessCardXiaoXinIv'", ImageView.class);
    // Bound as an EditText, so the layout must declare this id as an editable field even though
    // the name ends in Txt.
    target.mSellerBusinessCardWorkTimeTxt = Utils.findRequiredViewAsType(source, R.id.seller_business_card_work_time_txt, "field 'mSellerBusinessCardWorkTimeTxt'", EditText.class);
    target.mSellerBusinessCardMarketHeaderIv = Utils.findRequiredViewAsType(source, R.id.seller_business_card_market_header_iv, "field 'mSellerBusinessCardMarketHeaderIv'", ImageView.class);
    target.mSellerBusinessCardWorkDesTxt = Utils.findRequiredViewAsType(source, R.id.seller_business_card_work_des_txt, "field 'mSellerBusinessCardWorkDesTxt'", EditText.class);
    target.mSellerBusinessCardCommitBt = Utils.findRequiredViewAsType(source, R.id.seller_business_card_commit_bt, "field 'mSellerBusinessCardCommitBt'", Button.class);
    target.mSellerBusinessCardXiaoXinDeleteIv = Utils.findRequiredViewAsType(source, R.id.seller_business_card_xiao_xin_delete_iv, "field 'mSellerBusinessCardXiaoXinDeleteIv'", ImageView.class);
    target.mSellerBusinessCardMarketHeaderDeleteIv = Utils.findRequiredViewAsType(source, R.id.seller_business_card_market_header_delete_iv, "field 'mSellerBusinessCardMarketHeaderDeleteIv'", ImageView.class);
    target.mSellerBusinessCardWeiXinIv = Utils.findRequiredViewAsType(source, R.id.seller_business_card_wei_xin_iv, "field 'mSellerBusinessCardWeiXinIv'", ImageView.class);
    target.mSellerBusinessCardWeiXinDeleteIv = Utils.findRequiredViewAsType(source, R.id.seller_business_card_wei_xin_delete_iv, "field 'mSellerBusinessCardWeiXinDeleteIv'", ImageView.class);
    target.mSellerBusinessCardExamineStateIv = Utils.findRequiredViewAsType(source, R.id.seller_business_card_examine_state_iv, "field 'mSellerBusinessCardExamineStateIv'", ImageView.class);
    // The two state labels are plain TextViews, unlike the image slots bound above.
    target.mSellerBusinessCardXiaoXinState = Utils.findRequiredViewAsType(source, R.id.seller_business_card_xiao_xin_examineState, "field 'mSellerBusinessCardXiaoXinState'", TextView.class);
    target.mSellerBusinessCardWeiXinState = Utils.findRequiredViewAsType(source, R.id.seller_business_card_wei_xin_examineState, "field 'mSellerBusinessCardWeiXinState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled before the views are cleared.
    SellerAddMarketerActivity target = this.target;
    // A second unbind finds the field null and throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views, so they are not held
    // once the view tree is gone.
    target.mSellerBusinessCardNameTitleNameEdit = null;
    target.mSellerBusinessCardNameTitleTelEdit = null;
    target.mSellerBusinessCardXiaoXinIv = null;
    target.mSellerBusinessCardWorkTimeTxt = null;
    target.mSellerBusinessCardMarketHeaderIv = null;
    target.mSellerBusinessCardWorkDesTxt = null;
    target.mSellerBusinessCardCommitBt = null;
    target.mSellerBusinessCardXiaoXinDeleteIv = null;
    target.mSellerBusinessCardMarketHeaderDeleteIv = null;
    target.mSellerBusinessCardWeiXinIv = null;
    target.mSellerBusinessCardWeiXinDeleteIv = null;
    target.mSellerBusinessCardExamineStateIv = null;
    target.mSellerBusinessCardXiaoXinState = null;
    target.mSellerBusinessCardWeiXinState = null;
  }
}
