/*
 * Sends a signed GET to the team-detail path with the commodity id and shop id as separate
 * parameters, and emits the raw response.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;

import io.reactivex.Observable;

public class CommodityShopApi implements com.talsavan.domian.repository.PairSortApi {
    @Override
    public Observable<String> fetchByPair(String commodityId, String shopId) {
        return com.zhouyou.http.EasyHttp.get(ApiConfig.teamDetailAfterCreatePath)
            .sign(true)
            .params("commodityId", commodityId)
            .params("shopId", shopId)
            .execute(String.class);
    }
}
