/*
 * Screen contract for receiving an OrderCommodityDetailBean, with error reporting inherited from
 * ErrorView.
 */
package com.talsavan.didi.view.module.orders.view;

import com.talsavan.didi.view.ErrorView;
import com.talsavan.domian.bean.OrderCommodityDetailBean;

/**
 * OrderCommodityDetail view
 */

public interface OrderCommodityDetailView extends ErrorView {

    void showOrderDetail(OrderCommodityDetailBean bean);
}
