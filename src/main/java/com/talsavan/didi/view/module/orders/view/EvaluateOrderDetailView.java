/*
 * Screen contract for receiving a GetEvaluateOrderDetailBean, with error reporting inherited from
 * ErrorView.
 */
package com.talsavan.didi.view.module.orders.view;

import com.talsavan.didi.view.ErrorView;
import com.talsavan.domian.bean.GetEvaluateOrderDetailBean;

/**
 * GetEvaluateOrderDetail view
 */

public interface EvaluateOrderDetailView extends ErrorView {

    void showEvaluateOrderDetail(GetEvaluateOrderDetailBean bean);

}
