/*
 * Sends an unsigned POST with a shop id and a commodity id to the shop commodity detail path, and
 * emits the raw response String.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.repository.PairAuthApi;
import com.zhouyou.http.EasyHttp;

import io.reactivex.Observable;

public class ShopCommodityStatus implements PairAuthApi {

    @Override
    public Observable<String> fetchByPair(String shopId, String commodityId) {
        return EasyHttp.post(ApiConfig.shopCommodityDetailPath)
                .params("shopId", shopId)
                .params("commodityId", commodityId)
                .execute(String.class);
    }
}
