package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;

import io.reactivex.k;

/**
 * Queries the invite code path for one shop, sending the key as "shopId".
 */
public class ShopDetailApi implements com.talsavan.domian.repository.KeywordApi {
    @Override
    public k<String> fetchByKey(String key) {
        return com.zhouyou.http.a_2.b(ApiConfig.myInviteCodePath)
            .a(true)
            .b("shopId", key)
            .a(String.class);
    }
}
