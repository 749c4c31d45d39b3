/*
 * Display callback for a ShopGetShopXiaoxinImageBean result, with errors handled through
 * ErrorView, which it extends.
 */
package com.talsavan.didi.view.module.seller.view;

import com.talsavan.didi.view.ErrorView;
import com.talsavan.domian.bean.ShopGetShopXiaoxinImageBean;

public interface ShopXiaoxinImageView extends ErrorView {
    void showShopXiaoxinImage(ShopGetShopXiaoxinImageBean shopGetShopXiaoxinImageBean);
}
