/*
 * Connects a UserToMinisterViewBinder.ViewHolder's view fields to the views of an inflated row,
 * and later clears them. The constructor finds each id in source and casts the view to the field's
 * type, failing if the id is missing or the view has another type. unbind() nulls every field it
 * filled. A binding can be unbound only once, and a second unbind() throws.
 */
package com.talsavan.didi.view.module.didi.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;
import com.talsavan.didi.view.widget.bar.BaseRatingBar;

public class UserToMinisterViewBinder$ViewHolder_ViewBinding  implements Unbinder {
  /**
   * Non-null only between the constructor and unbind(). Null afterwards is what marks the binding
   * as cleared.
   */
  private UserToMinisterViewBinder.ViewHolder target;

  @UiThread
  public UserToMinisterViewBinder$ViewHolder_ViewBinding(UserToMinisterViewBinder.ViewHolder target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when this id is missing or the view has
    // the wrong type.
    target.mIvMinisterHeader = Utils.findRequiredViewAsType(source, R.id.iv_minister_header, "field 'mIvMinisterHeader'", ImageView.class);
    target.mTxtMinisterName = Utils.findRequiredViewAsType(source, R.id.txt_minister_name, "field 'mTxtMinisterName'", TextView.class);
    target.mSellerMarketListScoreRatingBar = Utils.findRequiredViewAsType(source, R.id.seller_market_list_score_rating_bar, "field 'mSellerMarketListScoreRatingBar'", BaseRatingBar.class);
    target.mSellerMarketListOrdersAmountTxt = Utils.findRequiredViewAsType(source, R.id.seller_market_list_orders_amount_txt, "field 'mSellerMarketListOrdersAmountTxt'", TextView.class);
    target.mSellerMarketListEvaluateAmountTxt = Utils.findRequiredViewAsType(source, R.id.seller_market_list_evaluate_amount_txt, "field 'mSellerMarketListEvaluateAmountTxt'", TextView.class);
    target.mTxtMinisterWorkTime = Utils.findRequiredViewAsType(source, R.id.txt_minister_work_time, "field 'mTxtMinisterWorkTime'", TextView.class);
    target.mIvMinisterWeiXin = Utils.findRequiredViewAsType(source, R.id.iv_minister_wei_xin, "field 'mIvMinisterWeiXin'", ImageView.class);
    target.mIvMinisterTel = Utils.findRequiredViewAsType(source, R.id.iv_minister_tel, "field 'mIvMinisterTel'", ImageView.class);
    target.mIvMinisterXiaoXin = Utils.findRequiredViewAsType(source, R.id.iv_minister_xiao_xin, "field 'mIvMinisterXiaoXin'", ImageView.class);
    // The row's info area is a ConstraintLayout. Its throttled click returns the worker or opens
    // the worker's card details in UserToMinisterViewBinder.
    target.mRlMinisterInfo = Utils.findRequiredViewAsType(source, R.id.rl_minister_info, "field 'mRlMinisterInfo'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserToMinisterViewBinder.ViewHolder target = this.target;
    // A repeated unbind() fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind() call hits the check above.
    this.target = null;

    // Nulling the fields means the holder no longer references this row's views.
    target.mIvMinisterHeader = null;
    target.mTxtMinisterName = null;
    target.mSellerMarketListScoreRatingBar = null;
    target.mSellerMarketListOrdersAmountTxt = null;
    target.mSellerMarketListEvaluateAmountTxt = null;
    target.mTxtMinisterWorkTime = null;
    target.mIvMinisterWeiXin = null;
    target.mIvMinisterTel = null;
    target.mIvMinisterXiaoXin = null;
    target.mRlMinisterInfo = null;
  }
}
