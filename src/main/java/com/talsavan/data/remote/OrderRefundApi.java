/*
 * Sends a signed GET that applies for a refund on one order, passing the order id and the refund
 * reason as query parameters.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;

import io.reactivex.Observable;

public class OrderRefundApi implements com.talsavan.domian.repository.PairLookupApi {
    @Override
    public Observable<String> fetchByPair(String orderId, String refundReason) {
        return com.zhouyou.http.EasyHttp.get(ApiConfig.applyRefundPath)
            .sign(true)
            .params("orderId", orderId)
            .params("refundReason", refundReason)
            .execute(String.class);
    }
}
