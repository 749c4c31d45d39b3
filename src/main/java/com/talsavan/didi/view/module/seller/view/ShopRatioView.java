/*
 * Display callback for a ShopAllRatioBean, on top of BaseView's contract.
 */
package com.talsavan.didi.view.module.seller.view;

import com.talsavan.didi.view.BaseView;
import com.talsavan.domian.bean.ShopAllRatioBean;

public interface ShopRatioView  extends BaseView {
    public void showShopRatio(ShopAllRatioBean bean);
}
