package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.repository.TripleApi;
import com.zhouyou.http.EasyHttp;

import io.reactivex.Observable;

/**
 * Reports an order's location. lng is sent as "longitude" and lat as "latitude".
 */
public class OrderLocationUpdate implements TripleApi {
    @Override
    public Observable<String> fetchByTriple(String orderId, String lng, String lat) {
        return EasyHttp.c(ApiConfig.ORDER_LOCATION_URL)
                .a(true)
                .b("orderId", orderId)
                .b("longitude", lng)
                .b("latitude", lat)
                .execute(String.class);
    }
}
