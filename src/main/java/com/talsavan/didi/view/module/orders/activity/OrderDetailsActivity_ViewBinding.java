/*
 * Connects each view field of OrderDetailsActivity to its view in the inflated layout and later
 * releases those links. The constructor looks up every id under the given root view, casts it to
 * the field's declared type and stores it on the activity. unbind sets each of those fields back
 * to null and drops the activity reference. Each instance is meant to be bound once and unbound
 * once, since a second unbind throws. The id list must stay in step with the @BindView annotations
 * in the activity.
 */
package com.talsavan.didi.view.module.orders.activity;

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
import com.talsavan.didi.view.widget.recyclerview.DidiRecyclerView;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity. It is null after unbind, which is how a repeated unbind is detected.
   */
  private OrderDetailsActivity activity;

  /**
   * Must run on the UI thread. A missing id or a view of a different class makes the lookup throw,
   * so the layout has to contain all 33 views listed here.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity activity, View view) {
    this.activity = activity;

    // The quoted field description is used only in the exception message when the lookup fails, to
    // name the field that could not be bound.
    activity.mIvUserHeader = Utils.findRequiredViewAsType(view, R.id.iv_user_header, "field 'mIvUserHeader'", ImageView.class);
    activity.mIvGotoCommodityDetail = Utils.findRequiredViewAsType(view, R.id.iv_goto_commodity_detail, "field 'mIvGotoCommodityDetail'", ImageView.class);
    activity.mTxtShopName = Utils.findRequiredViewAsType(view, R.id.txt_shop_name, "field 'mTxtShopName'", TextView.class);
    activity.mTxtCommodityTopName = Utils.findRequiredViewAsType(view, R.id.txt_commodity_top_name, "field 'mTxtCommodityTopName'", TextView.class);
    activity.mTxtAmountPrice = Utils.findRequiredViewAsType(view, R.id.txt_amount_price, "field 'mTxtAmountPrice'", TextView.class);
    activity.mTxtRackRatePrice = Utils.findRequiredViewAsType(view, R.id.txt_rack_rate_price, "field 'mTxtRackRatePrice'", TextView.class);
    activity.mRlOrderDetail = Utils.findRequiredViewAsType(view, R.id.rl_order_detail, "field 'mRlOrderDetail'", RelativeLayout.class);
    activity.mArtificerStar = Utils.findRequiredViewAsType(view, R.id.artificer_star, "field 'mArtificerStar'", BaseRatingBar.class);
    activity.mTxtTotalScore = Utils.findRequiredViewAsType(view, R.id.txt_total_score, "field 'mTxtTotalScore'", TextView.class);
    activity.mTxtCommodityValide = Utils.findRequiredViewAsType(view, R.id.txt_commodity_valide, "field 'mTxtCommodityValide'", TextView.class);
    activity.mTxtECouponSerialNum = Utils.findRequiredViewAsType(view, R.id.txt_e_coupon_serialNum, "field 'mTxtECouponSerialNum'", TextView.class);
    activity.mTxtOrderNotice = Utils.findRequiredViewAsType(view, R.id.txt_order_notice, "field 'mTxtOrderNotice'", TextView.class);
    activity.mTxtCommodityName = Utils.findRequiredViewAsType(view, R.id.txt_commodity_name, "field 'mTxtCommodityName'", TextView.class);
    activity.mTxtCommoditySerialNums = Utils.findRequiredViewAsType(view, R.id.txt_commodity_serialNums, "field 'mTxtCommoditySerialNums'", TextView.class);
    activity.mTxtCommodityTel = Utils.findRequiredViewAsType(view, R.id.txt_commodity_tel, "field 'mTxtCommodityTel'", TextView.class);
    activity.mTxtPayCommodityMinister = Utils.findRequiredViewAsType(view, R.id.txt_pay_commodity_minister, "field 'mTxtPayCommodityMinister'", TextView.class);
    activity.mTxtPayCommodityTime = Utils.findRequiredViewAsType(view, R.id.txt_pay_commodity_time, "field 'mTxtPayCommodityTime'", TextView.class);
    activity.mTxtCommodityNums = Utils.findRequiredViewAsType(view, R.id.txt_commodity_nums, "field 'mTxtCommodityNums'", TextView.class);
    activity.mTxtCommodityPrice = Utils.findRequiredViewAsType(view, R.id.txt_commodity_price, "field 'mTxtCommodityPrice'", TextView.class);
    activity.mTxtOrderShopDetail = Utils.findRequiredViewAsType(view, R.id.txt_order_shop_detail, "field 'mTxtOrderShopDetail'", TextView.class);
    activity.mTxtBottomShopName = Utils.findRequiredViewAsType(view, R.id.txt_bottom_shop_name, "field 'mTxtBottomShopName'", TextView.class);
    activity.mTxtSellerDetailLocation = Utils.findRequiredViewAsType(view, R.id.txt_seller_detail_location, "field 'mTxtSellerDetailLocation'", TextView.class);
    activity.mTxtSellerDistance = Utils.findRequiredViewAsType(view, R.id.txt_seller_distance, "field 'mTxtSellerDistance'", TextView.class);
    activity.mIvSellerDetailTelephone = Utils.findRequiredViewAsType(view, R.id.iv_seller_detail_telephone, "field 'mIvSellerDetailTelephone'", ImageView.class);
    activity.mTxtCommodityContentNotice = Utils.findRequiredViewAsType(view, R.id.txt_commodity_content_notice, "field 'mTxtCommodityContentNotice'", TextView.class);
    // Cast to the project's DidiRecyclerView, so the layout element with recycler_commodity_items
    // must be that class or a subclass.
    activity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_commodity_items, "field 'mRecyclerView'", DidiRecyclerView.class);
    activity.mTxtTxtCommodityContentDetailsNotice = Utils.findRequiredViewAsType(view, R.id.txt_txt_commodity_content_details_notice, "field 'mTxtTxtCommodityContentDetailsNotice'", TextView.class);
    activity.mTxtCommodityContentDetails = Utils.findRequiredViewAsType(view, R.id.txt_commodity_content_details, "field 'mTxtCommodityContentDetails'", TextView.class);
    activity.mRlCommodityContent = Utils.findRequiredViewAsType(view, R.id.rl_commodity_content, "field 'mRlCommodityContent'", RelativeLayout.class);
    // The field name mRlLocationt is written exactly as declared in the activity, so both must
    // change together.
    activity.mRlLocationt = Utils.findRequiredViewAsType(view, R.id.rl_location, "field 'mRlLocationt'", RelativeLayout.class);
    activity.mTxtEcouPonPrice = Utils.findRequiredViewAsType(view, R.id.txt_e_coupon_price, "field 'mTxtEcouPonPrice'", TextView.class);
    activity.mTxtEcouPonTitle = Utils.findRequiredViewAsType(view, R.id.txt_e_coupon_title, "field 'mTxtEcouPonTitle'", TextView.class);
    activity.mTxtUseCommodityTypeTitle = Utils.findRequiredViewAsType(view, R.id.txt_use_commodity_type_title, "field 'mTxtUseCommodityTypeTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity activity = this.activity;
    if (activity == null) {
      // Reached on a second unbind, after the first one cleared the reference.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields, so the binding no longer refers to the activity while the fields
    // are being reset.
    this.activity = null;

    // From here on every bound field is null, so any later use in the activity, such as a
    // presenter callback arriving after onDestroy, would find null views.
    activity.mIvUserHeader = null;
    activity.mIvGotoCommodityDetail = null;
    activity.mTxtShopName = null;
    activity.mTxtCommodityTopName = null;
    activity.mTxtAmountPrice = null;
    activity.mTxtRackRatePrice = null;
    activity.mRlOrderDetail = null;
    activity.mArtificerStar = null;
    activity.mTxtTotalScore = null;
    activity.mTxtCommodityValide = null;
    activity.mTxtECouponSerialNum = null;
    activity.mTxtOrderNotice = null;
    activity.mTxtCommodityName = null;
    activity.mTxtCommoditySerialNums = null;
    activity.mTxtCommodityTel = null;
    activity.mTxtPayCommodityMinister = null;
    activity.mTxtPayCommodityTime = null;
    activity.mTxtCommodityNums = null;
    activity.mTxtCommodityPrice = null;
    activity.mTxtOrderShopDetail = null;
    activity.mTxtBottomShopName = null;
    activity.mTxtSellerDetailLocation = null;
    activity.mTxtSellerDistance = null;
    activity.mIvSellerDetailTelephone = null;
    activity.mTxtCommodityContentNotice = null;
    // The RecyclerView reference is dropped as well. The adapter set on it in initListener is
    // still held by the activity's adapter field.
    activity.mRecyclerView = null;
    activity.mTxtTxtCommodityContentDetailsNotice = null;
    activity.mTxtCommodityContentDetails = null;
    activity.mRlCommodityContent = null;
    activity.mRlLocationt = null;
    activity.mTxtEcouPonPrice = null;
    activity.mTxtEcouPonTitle = null;
    activity.mTxtUseCommodityTypeTitle = null;
  }
}
