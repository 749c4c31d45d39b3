package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.repository.TripleSortApi;
import com.zhouyou.http.EasyHttp;

import io.reactivex.Observable;

/**
 * The status is sent under the key "statue"; that key name is what this request uses.
 */
public class CommodityStatusPost implements TripleSortApi {
    @Override
    public Observable<String> fetchByTriple(String shopId, String commodityId, String status) {
        return EasyHttp.c(ApiConfig.updateCommodityStatusPath)
                .a(true)
                .b("shopId", shopId)
                .b("commodityId", commodityId)
                .b("statue", status)
                .execute(String.class);
    }
}
