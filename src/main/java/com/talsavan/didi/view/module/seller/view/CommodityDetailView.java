/*
 * Display callback for a commodity detail result and its isRefresh flag, with errors handled
 * through ErrorView.
 */
package com.talsavan.didi.view.module.seller.view;

import com.talsavan.didi.view.ErrorView;
import com.talsavan.domian.bean.ShopGetCommodityDetailBean;

public interface CommodityDetailView extends ErrorView {
    void showCommodityDetail(ShopGetCommodityDetailBean bean,boolean isRefresh);
}
