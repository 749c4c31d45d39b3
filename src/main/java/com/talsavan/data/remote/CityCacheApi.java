package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;

import io.reactivex.k;

/**
 * Fetches the opened city list, cached under its plain path with the distinct cache-and-remote
 * mode.
 */
public class CityCacheApi implements com.talsavan.domian.repository.LogoutApi {
    @Override
    public k<String> fetchAll() {
        // The cache key matches the one SellerCombinedApi uses, so both share this entry.
        return com.zhouyou.http.a_2.b(ApiConfig.openedCityListPath)
            .a(ApiConfig.openedCityListPath)
            .a(ApiConfig.cacheAndRemoteDistinctMode)
            .a(604800L)
            .a(String.class);
    }
}
