package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;

import io.reactivex.k;

/**
 * Fetches the report for one shop, sending the key as "shopId".
 */
public class ShopCountApi implements com.talsavan.domian.repository.OrderApi {
    @Override
    public k<String> fetchByKey(String key) {
        return com.zhouyou.http.a_2.b(ApiConfig.shopReportPath)
            .a(true)
            .b("shopId", key).a(String.class);
    }

}
