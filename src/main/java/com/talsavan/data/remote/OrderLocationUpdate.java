/*
 * Posts a signed request with an order id plus longitude and latitude strings, passed on
 * unchanged, to the order-evaluation detail path, and emits the raw response String.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.repository.TripleApi;
import com.zhouyou.http.EasyHttp;

import io.reactivex.Observable;

public class OrderLocationUpdate implements TripleApi {
    @Override
    public Observable<String> fetchByTriple(String orderId, String lng, String lat) {
        return EasyHttp.post(ApiConfig.evaluateOrderDetailPath)
                .sign(true)
                .params("orderId", orderId)
                .params("longitude", lng)
                .params("latitude", lat)
                .execute(String.class);
    }
}
