/*
 * Receives a page of voucher orders with a load-more flag, plus the imported ErrorView's
 * callbacks.
 */
package com.talsavan.didi.view.module.didi.view;

import com.talsavan.didi.view.ErrorView;
import com.talsavan.domian.bean.VoucherOrderListBean;

public interface VoucherOrderListView extends ErrorView {
    void showVoucherOrders(VoucherOrderListBean orderListBean,boolean isLoadMore);
}
