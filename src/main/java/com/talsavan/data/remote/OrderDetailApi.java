package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;

import io.reactivex.k;

/**
 * Queries whether one commodity order is effective, sending the key as "orderId".
 */
public class OrderDetailApi implements com.talsavan.domian.repository.FavoriteApi {
    @Override
    public k<String> fetchByKey(String key) {
        return com.zhouyou.http.a_2.b(ApiConfig.commodityOrderEffectivePath)
            .b("orderId", key)
            .a(true)
            .a(String.class);
    }
}
