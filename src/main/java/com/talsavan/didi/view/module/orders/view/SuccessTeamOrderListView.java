/*
 * List screen contract: it receives SuccessTeamOrderListBean pages with an isRefresh flag, plus
 * progress hooks from ProgressView.
 */
package com.talsavan.didi.view.module.orders.view;

import com.talsavan.didi.view.ProgressView;
import com.talsavan.domian.bean.SuccessTeamOrderListBean;

/**
 * SuccessTeamOrderList view
 */

public interface SuccessTeamOrderListView extends ProgressView {

    void showSuccessTeamOrders(SuccessTeamOrderListBean bean, boolean isRefresh);

}
