/*
 * Sends a signed GET that cancels one commodity order. The order id and the free-text reason go as
 * query parameters, and the response is emitted.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;

import io.reactivex.Observable;

public class OrderCancelApi implements com.talsavan.domian.repository.PairFilterApi {
    @Override
    public Observable<String> fetchByPair(String orderId, String reason) {
        return com.zhouyou.http.EasyHttp.get(ApiConfig.cancelCommodityOrderPath)
            .sign(true)
            .params("orderId", orderId)
            .params("reason", reason)
            .execute(String.class);
    }
}
