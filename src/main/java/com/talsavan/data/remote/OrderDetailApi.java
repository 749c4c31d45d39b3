/*
 * Sends a signed GET to the order-effective path with the key as orderId, and emits the server's
 * response text.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;

import io.reactivex.Observable;

public class OrderDetailApi implements com.talsavan.domian.repository.FavoriteApi {
    @Override
    public Observable<String> fetchByKey(String key) {
        return com.zhouyou.http.EasyHttp.get(ApiConfig.commodityOrderEffectivePath)
            .params("orderId", key)
            .sign(true)
            .execute(String.class);
    }
}
