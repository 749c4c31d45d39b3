/*
 * Display callback for a shop image result and its loadmore flag, with errors handled through
 * ErrorView.
 */
package com.talsavan.didi.view.module.seller.view;

import com.talsavan.didi.view.ErrorView;
import com.talsavan.domian.bean.ShopAllImageBean;

public interface ShopImageView extends ErrorView {
    public void showShopImages(ShopAllImageBean bean,boolean loadmore);
}
