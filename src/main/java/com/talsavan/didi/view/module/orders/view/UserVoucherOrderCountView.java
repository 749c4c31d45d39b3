/*
 * Screen contract for receiving a GetUserVoucherOrderCountBean, with error reporting inherited
 * from ErrorView.
 */
package com.talsavan.didi.view.module.orders.view;

import com.talsavan.didi.view.ErrorView;
import com.talsavan.domian.bean.GetUserVoucherOrderCountBean;

/**
 * GetUserVoucherOrderCount   view
 */

public interface UserVoucherOrderCountView extends ErrorView {
    void showUserVoucherOrderCount(GetUserVoucherOrderCountBean bean);
}
