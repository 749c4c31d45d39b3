package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;

import io.reactivex.k;

/**
 * Fetches the personnel group count for one shop, sending the key as "shopId".
 */
public class ShopStatusApi implements com.talsavan.domian.repository.TagApi {
    @Override
    public k<String> fetchByKey(String key) {
        return com.zhouyou.http.a_2.b(ApiConfig.personnelGroupNumPath)
            .a(true)
            .b("shopId", key)
            .a(String.class);
    }
}
