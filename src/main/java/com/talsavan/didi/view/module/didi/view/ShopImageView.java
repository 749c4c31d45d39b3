/*
 * Receives shop images with a load-more flag, plus the imported ErrorView's callbacks.
 */
package com.talsavan.didi.view.module.didi.view;

import com.talsavan.didi.view.ErrorView;
import com.talsavan.domian.bean.ShopImageBean;

public interface ShopImageView extends ErrorView {
    void showShopImages(ShopImageBean imageBean, boolean isLoadMore);
}
