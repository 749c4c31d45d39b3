/*
 * Fetches the hardware list with a GET through the library cache, so repeated calls within the
 * cache time can be answered from the stored copy.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.repository.ReceiptApi;
import com.zhouyou.http.EasyHttp;

import io.reactivex.Observable;

public class CachedWeekFetch implements ReceiptApi {
    @Override
    public Observable<String> fetchAll() {
        // The cache key is the bare path with no parameters, so every call shares one cache entry.
        return EasyHttp.get(ApiConfig.searchHardwareListPath)
                .cacheKey(ApiConfig.searchHardwareListPath)
                .cacheMode(ApiConfig.cacheAndRemoteDistinctMode)
                .cacheTime(604800L)// one week in seconds
                .execute(String.class);
    }
}
