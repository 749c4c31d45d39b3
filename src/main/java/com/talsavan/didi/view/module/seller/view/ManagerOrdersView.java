/*
 * Display callback for a page of manager orders and its isRefresh flag, on top of ProgressView.
 */
package com.talsavan.didi.view.module.seller.view;

import com.talsavan.didi.view.ProgressView;
import com.talsavan.domian.bean.SellerManagerOrdersListBean;

public interface ManagerOrdersView extends ProgressView {
    public void showManagerOrders(SellerManagerOrdersListBean bean, boolean isRefresh);
}
