/*
 * Receives shop commodity detail with a load-more flag; errors come through the imported
 * ErrorView.
 */
package com.talsavan.didi.view.module.didi.view;

import com.talsavan.didi.view.ErrorView;
import com.talsavan.domian.bean.UserGetShopCommodityDetailBean;

public interface ShopCommodityDetailView extends ErrorView {
    void showShopCommodityDetail(UserGetShopCommodityDetailBean bean,boolean isLoadMore);
}
