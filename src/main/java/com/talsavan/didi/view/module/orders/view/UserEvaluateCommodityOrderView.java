/*
 * Screen contract with no parent interface; it declares its own showErrorMessage next to the
 * result callback.
 */
package com.talsavan.didi.view.module.orders.view;

import com.talsavan.domian.bean.GetUserEvaluateCommodityOrderBean;

/**
 * GetUserEvaluateCommodityOrder view
 */

public interface UserEvaluateCommodityOrderView {

    void showUserEvaluateCommodityOrder(GetUserEvaluateCommodityOrderBean bean);

    void showErrorMessage(String msg);
}
