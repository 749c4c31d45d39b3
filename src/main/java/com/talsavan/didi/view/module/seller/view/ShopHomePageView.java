/*
 * Display callback for a shop home page detail, on top of BaseView's contract.
 */
package com.talsavan.didi.view.module.seller.view;

import com.talsavan.didi.view.BaseView;
import com.talsavan.domian.bean.ShopBackHomePageDetailBean;

public interface ShopHomePageView extends BaseView {
    public void showShopHomePage(ShopBackHomePageDetailBean bean);
}
