/*
 * Display callback receiving two strings, a tag and a code, on top of BaseView.
 */
package com.talsavan.didi.view.module.seller.view;

import com.talsavan.didi.view.BaseView;

public interface ShopPairView extends BaseView {
    public void showShopPair(String tag, String code);
}
