/*
 * Sends an unsigned GET to the commodity-status path, with the given key as commodityId, and emits
 * the response text.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;

import io.reactivex.Observable;

public class CommodityDetailApi implements com.talsavan.domian.repository.CityApi {
    @Override
    public Observable<String> fetchByKey(String key) {
        return com.zhouyou.http.EasyHttp.get(ApiConfig.commodityStatusPath)
            .params("commodityId", key).execute(String.class);
    }
}
