/*
 * Fetches a shop's browse images by shop id with an unsigned GET backed by the library cache,
 * returning the raw reply string.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.repository.ShopTokenApi;
import com.zhouyou.http.EasyHttp;

import io.reactivex.Observable;

public class ShopCachedFetch implements ShopTokenApi {
    @Override
    public Observable<String> fetchByKey(String key) {
        // The cache key appends the shop id to the path, so each shop gets its own entry; shop 42
        // is cached under the path followed directly by 42.
        return EasyHttp.get(ApiConfig.browseShopImagePath)
                .params("shopId", key)
                .cacheKey(ApiConfig.browseShopImagePath + key)
                .cacheMode(ApiConfig.cacheAndRemoteDistinctMode)
                .cacheTime(604800L)// one week in seconds
                .execute(String.class);
    }
}
