package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;

import io.reactivex.k;

/**
 * Fetches the worker roles of one shop, sending the key as "shopId".
 */
public class ShopOwnerApi implements com.talsavan.domian.repository.AddressApi {
    @Override
    public k<String> fetchByKey(String key) {
        return com.zhouyou.http.a_2.c(ApiConfig.workerRolePath)
            .a(true)
            .b("shopId", key)
            .a(String.class);
    }
}
