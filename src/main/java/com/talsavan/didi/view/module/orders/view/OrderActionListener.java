/*
 * Receives the result of CancelOrderPresenter's request as a message string, for success or for
 * failure.
 */
package com.talsavan.didi.view.module.orders.view;

/**
 * 取消订单结果回调
 */

public interface OrderActionListener {

    void onActionSuccess(String message);

    void onActionFailure(String message);
}
