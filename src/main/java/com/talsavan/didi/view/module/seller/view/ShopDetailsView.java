/*
 * Display callback for a shop details result, with errors handled through ErrorView.
 */
package com.talsavan.didi.view.module.seller.view;

import com.talsavan.didi.view.ErrorView;
import com.talsavan.domian.bean.ShopGetShopDetailsBean;

public interface ShopDetailsView extends ErrorView {
    void showShopDetails(ShopGetShopDetailsBean bean);
}
