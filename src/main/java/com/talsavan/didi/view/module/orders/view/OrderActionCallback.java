/*
 * Callback pair that reports, by order number, whether a cancel succeeded or failed.
 */
package com.talsavan.didi.view.module.orders.view;

public interface OrderActionCallback {

    void onCancelSuccess(String orderNo);

    void onCancelFailure(String orderNo);
}
