/*
 * Binds the VIP plan row's view holder to its layout. The constructor looks up five required child
 * views by id and stores them in the holder's fields. unbind later nulls those fields. The holder
 * is dropped on the first unbind, so a second call throws IllegalStateException instead of
 * clearing twice.
 */
package com.talsavan.didi.view.module.mine.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class BaseVipListBeanViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private BaseVipListBeanViewBinder.ViewHolder target;

  @UiThread
  public BaseVipListBeanViewBinder$ViewHolder_ViewBinding(BaseVipListBeanViewBinder.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is of another class, and the
    // quoted field name is used in that error message.
    target.mTxtYue = Utils.findRequiredViewAsType(source, R.id.txt_yue, "field 'mTxtYue'", TextView.class);
    target.mTxtYueOrginalPrice = Utils.findRequiredViewAsType(source, R.id.txt_yue_orginal_price, "field 'mTxtYueOrginalPrice'", TextView.class);
    target.mTxtYueDiscountedPrice = Utils.findRequiredViewAsType(source, R.id.txt_yue_discounted_price, "field 'mTxtYueDiscountedPrice'", TextView.class);
    target.mIvYueSelect = Utils.findRequiredViewAsType(source, R.id.iv_yue_select, "field 'mIvYueSelect'", ImageView.class);
    target.mRlYue = Utils.findRequiredViewAsType(source, R.id.rl_yue, "field 'mRlYue'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseVipListBeanViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind hit the null check above.
    this.target = null;

    target.mTxtYue = null;
    target.mTxtYueOrginalPrice = null;
    target.mTxtYueDiscountedPrice = null;
    target.mIvYueSelect = null;
    target.mRlYue = null;
  }
}
