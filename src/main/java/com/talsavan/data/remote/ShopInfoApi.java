package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;

import io.reactivex.k;

/**
 * Fetches the overall ratio for one shop, sending the key as "shopId".
 */
public class ShopInfoApi implements com.talsavan.domian.repository.SkuApi {
    @Override
    public k<String> fetchByKey(String key) {
        return com.zhouyou.http.a_2.c(ApiConfig.shopAllRatioPath)
            .b("shopId", key)
            .a(true)
            .a(String.class);
    }
}
