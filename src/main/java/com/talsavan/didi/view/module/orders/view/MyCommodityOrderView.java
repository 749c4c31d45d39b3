/*
 * Implemented by the order-list fragments; each page arrives with isRefresh true when it should
 * replace the list rather than be appended.
 */
package com.talsavan.didi.view.module.orders.view;

import com.talsavan.didi.view.ProgressView;
import com.talsavan.domian.bean.MyCommodityOrderBean;

/**
 * MyCommodityOrder view
 */

public interface MyCommodityOrderView extends ProgressView {

    void showMyCommodityOrders(MyCommodityOrderBean bean,boolean isRefresh);

}
