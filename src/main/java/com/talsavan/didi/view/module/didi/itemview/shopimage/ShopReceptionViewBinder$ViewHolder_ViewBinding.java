/*
 * Writes the reception row's iv_shop_image view into the ViewHolder's mShopImage when constructed,
 * and clears it on unbind().
 */
package com.talsavan.didi.view.module.didi.itemview.shopimage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsavan.didi.R;

public class ShopReceptionViewBinder$ViewHolder_ViewBinding implements Unbinder {
  private ShopReceptionViewBinder.ViewHolder target;

  @UiThread
  public ShopReceptionViewBinder$ViewHolder_ViewBinding(ShopReceptionViewBinder.ViewHolder target, View source) {
    this.target = target;

    target.mShopImage = Utils.findRequiredViewAsType(source, R.id.iv_shop_image, "field 'mShopImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopReceptionViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field, so the binding counts as used while the view reference
    // is released. Calling unbind() again throws.
    this.target = null;

    target.mShopImage = null;
  }
}
