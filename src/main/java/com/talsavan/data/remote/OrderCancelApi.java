package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;

import io.reactivex.k;

/**
 * Cancels one commodity order, sending the order id and the reason unchanged.
 */
public class OrderCancelApi implements com.talsavan.domian.repository.PairFilterApi {
    @Override
    public k<String> fetchByPair(String orderId, String reason) {
        return com.zhouyou.http.a_2.b(ApiConfig.cancelCommodityOrderPath)
            .a(true)
            .b("orderId", orderId)
            .b("reason", reason)
            .a(String.class);
    }
}
