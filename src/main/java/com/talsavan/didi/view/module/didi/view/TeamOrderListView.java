/*
 * Receives a page of commodity team orders with a load-more flag, plus error callbacks.
 */
package com.talsavan.didi.view.module.didi.view;

import com.talsavan.didi.view.ErrorView;
import com.talsavan.domian.bean.CommodityTeamOrderListBean;

public interface TeamOrderListView extends ErrorView {

    void showTeamOrders(CommodityTeamOrderListBean bean,boolean isLoadMore);
}
