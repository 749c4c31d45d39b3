package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;

import io.reactivex.k;

/**
 * Looks up commodity status for one commodity, sending the given key as "commodityId".
 */
public class CommodityDetailApi implements com.talsavan.domian.repository.CityApi {
    @Override
    public k<String> fetchByKey(String key) {
        // The key is passed through unchanged, so an empty key is still sent as a parameter.
        return com.zhouyou.http.a_2.b(ApiConfig.commodityStatusPath)
            .b("commodityId", key).a(String.class);
    }
}
