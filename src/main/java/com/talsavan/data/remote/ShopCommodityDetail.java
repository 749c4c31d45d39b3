/*
 * Sends an unsigned GET with a shop id and a commodity id to the commodity team order list path,
 * and emits the raw response String.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.repository.PairEntryApi;
import com.zhouyou.http.EasyHttp;

import io.reactivex.Observable;

public class ShopCommodityDetail implements PairEntryApi {

    @Override
    public Observable<String> fetchByPair(String shopId, String commodityId) {
        return EasyHttp.get(ApiConfig.commodityTeamOrderListPath)
                .params("shopId", shopId)
                .params("commodityId", commodityId)
                .execute(String.class);
    }
}
