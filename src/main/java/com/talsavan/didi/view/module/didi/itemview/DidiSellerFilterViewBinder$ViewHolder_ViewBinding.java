/*
 * Finds each child view of a seller-filter list row by resource id, stores it in the matching
 * field of the given holder, and sets those fields back to null on unbind. The constructor fills
 * all twelve fields in one pass and is marked to run on the UI thread. Every lookup is a required
 * one, so the row layout and the holder's fields must stay in step: a missing id or a view of
 * another class makes construction fail. unbind works once; the holder reference it clears makes a
 * second call throw.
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

public class DidiSellerFilterViewBinder$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills; unbind sets it to null, and that null is the sign that
   * the bindings were released.
   */
  private DidiSellerFilterViewBinder.ViewHolder target;

  @UiThread
  public DidiSellerFilterViewBinder$ViewHolder_ViewBinding(DidiSellerFilterViewBinder.ViewHolder
      target, View source) {
    this.target = target;

    // The quoted field text is only used to name the field in the error thrown when the view is
    // missing or has the wrong class.
    target.mIvSellerFilterHeader = Utils.findRequiredViewAsType(source, R.id
        .iv_seller_filter_header, "field 'mIvSellerFilterHeader'", ImageView.class);
    target.mIvSellerFilterName = Utils.findRequiredViewAsType(source, R.id.iv_seller_filter_name,
        "field 'mIvSellerFilterName'", TextView.class);
    target.mBaseRatingBarSellerFilter = Utils.findRequiredViewAsType(source, R.id
        .BaseRatingBar_seller_filter, "field 'mBaseRatingBarSellerFilter'", BaseRatingBar.class);
    target.mTxtDidiFilterPrice = Utils.findRequiredViewAsType(source, R.id.txt_didi_filter_price,
        "field 'mTxtDidiFilterPrice'", TextView.class);
    target.mIvDidiFilterHasXiaoxinGroup = Utils.findRequiredViewAsType(source, R.id
        .iv_didi_filter_has_xiaoxin_group, "field 'mIvDidiFilterHasXiaoxinGroup'", ImageView.class);
    target.mIvDidiNewSellerFilter = Utils.findRequiredViewAsType(source, R.id
        .iv_didi_new_seller_filter, "field 'mIvDidiNewSellerFilter'", ImageView.class);
    target.mTxtDidiSellerFilterLocation = Utils.findRequiredViewAsType(source, R.id
        .txt_didi_seller_filter_location, "field 'mTxtDidiSellerFilterLocation'", TextView.class);
    target.mTxtSellerFilterDistance = Utils.findRequiredViewAsType(source, R.id
        .txt_seller_filter_distance, "field 'mTxtSellerFilterDistance'", TextView.class);
    // A plain View field needs no cast, so the untyped lookup accepts any view class found under
    // this id.
    target.mViewDidiSellerFilter = Utils.findRequiredView(source, R.id.view_didi_seller_filter,
        "field 'mViewDidiSellerFilter'");
    target.mIvFilterTuan = Utils.findRequiredViewAsType(source, R.id.iv_filter_tuan, "field " +
        "'mIvFilterTuan'", ImageView.class);
    target.mTxtFilterCommoditys = Utils.findRequiredViewAsType(source, R.id
        .txt_filter_commoditys, "field 'mTxtFilterCommoditys'", TextView.class);
    target.mRlSellerFilterInfo = Utils.findRequiredViewAsType(source, R.id.rl_seller_filter_info,
        "field 'mRlSellerFilterInfo'", RelativeLayout.class);
  }

  /**
   * Subclasses overriding unbind must call through to this method so these fields are still
   * cleared.
   */
  @Override
  @CallSuper public void unbind() {
    // The holder is copied to a local and the field nulled before the views are cleared, so a
    // repeated call hits the null check and throws instead of passing silently.
    DidiSellerFilterViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder drop its references to the row's views once the binding
    // ends.
    target.mIvSellerFilterHeader = null;
    target.mIvSellerFilterName = null;
    target.mBaseRatingBarSellerFilter = null;
    target.mTxtDidiFilterPrice = null;
    target.mIvDidiFilterHasXiaoxinGroup = null;
    target.mIvDidiNewSellerFilter = null;
    target.mTxtDidiSellerFilterLocation = null;
    target.mTxtSellerFilterDistance = null;
    target.mViewDidiSellerFilter = null;
    target.mIvFilterTuan = null;
    target.mTxtFilterCommoditys = null;
    target.mRlSellerFilterInfo = null;
  }
}
