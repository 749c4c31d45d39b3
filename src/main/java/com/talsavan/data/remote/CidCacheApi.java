/*
 * Fetches the region list for one numeric id by GET. The response is cached under a key made of
 * the path plus the id, for 604800 seconds (one week).
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;

import io.reactivex.Observable;

public class CidCacheApi implements com.talsavan.domian.repository.TimeApi {
    @Override
    public Observable<String> fetchById(long id) {
        return com.zhouyou.http.EasyHttp.get(ApiConfig.openedCityRegionPath)
            .params("cid", String.valueOf(id))
            .cacheKey(ApiConfig.openedCityRegionPath + id)
            .cacheMode(ApiConfig.firstCacheMode)
            .cacheTime(604800L)
            .execute(String.class);
    }
}
