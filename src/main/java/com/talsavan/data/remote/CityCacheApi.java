/*
 * Fetches the opened-city list by GET and caches it under its path for one week, using the
 * cache-and-remote-distinct mode set in ApiConfig.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;

import io.reactivex.Observable;

public class CityCacheApi implements com.talsavan.domian.repository.LogoutApi {
    @Override
    public Observable<String> fetchAll() {
        return com.zhouyou.http.EasyHttp.get(ApiConfig.openedCityListPath)
            .cacheKey(ApiConfig.openedCityListPath)
            .cacheMode(ApiConfig.cacheAndRemoteDistinctMode)
            .cacheTime(604800L)
            .execute(String.class);
    }
}
