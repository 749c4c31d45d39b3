package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;

import io.reactivex.k;

/**
 * Applies for a refund on one order, sending the order id and the refund reason unchanged.
 */
public class OrderRefundApi implements com.talsavan.domian.repository.PairLookupApi {
    @Override
    public k<String> fetchByPair(String orderId, String refundReason) {
        return com.zhouyou.http.a_2.b(ApiConfig.applyRefundPath)
            .a(true)
            .b("orderId", orderId)
            .b("refundReason", refundReason)
            .a(String.class);
    }
}
