/*
 * Display callback for a message together with an int shopStatue value.
 */
package com.talsavan.didi.view.module.seller.view;

import com.talsavan.didi.view.BaseView;

public interface ShopStatusView extends BaseView {
    void showShopStatus(String msg,int shopStatue);
}
