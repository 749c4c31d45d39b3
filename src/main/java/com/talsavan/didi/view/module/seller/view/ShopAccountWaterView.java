/*
 * Display callback for a shop account water page and its isRefresh flag, on top of ProgressView.
 */
package com.talsavan.didi.view.module.seller.view;

import com.talsavan.didi.view.ProgressView;
import com.talsavan.domian.bean.ShopGetShopAccountWaterBean;

public interface ShopAccountWaterView extends ProgressView {
    void showShopAccountWater(ShopGetShopAccountWaterBean bean,boolean isRefresh);
}
