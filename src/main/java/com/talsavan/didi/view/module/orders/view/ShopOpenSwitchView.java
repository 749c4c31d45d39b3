/*
 * Screen contract for receiving a ShopOpenSwitchBean on top of BaseView.
 */
package com.talsavan.didi.view.module.orders.view;

import com.talsavan.didi.view.BaseView;
import com.talsavan.domian.bean.ShopOpenSwitchBean;

/**
 * ShopOpenSwitch view
 */

public interface ShopOpenSwitchView extends BaseView {

    void showShopOpenSwitch(ShopOpenSwitchBean bean);
}
