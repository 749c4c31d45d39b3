package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;

import io.reactivex.k;

/**
 * Loads regions of one city id, caching the response under a key unique to that id.
 */
public class CidCacheApi implements com.talsavan.domian.repository.TimeApi {
    @Override
    public k<String> fetchById(long id) {
        // Appending the id to the path gives each city its own cache entry, so cities never share
        // cached regions.
        return com.zhouyou.http.a_2.b(ApiConfig.openedCityRegionPath)
            .b("cid", String.valueOf(id))
            .a(ApiConfig.openedCityRegionPath + id)
            .a(ApiConfig.firstCacheMode)
            .a(604800L)
            .a(String.class);
    }
}
