package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;

import io.reactivex.k;

/**
 * Fetches team details after creation for one commodity in one shop, sending both ids unchanged.
 */
public class CommodityShopApi implements com.talsavan.domian.repository.PairSortApi {
    @Override
    public k<String> fetchByPair(String commodityId, String shopId) {
        return com.zhouyou.http.a_2.b(ApiConfig.teamDetailAfterCreatePath)
            .a(true)
            .b("commodityId", commodityId)
            .b("shopId", shopId)
            .a(String.class);
    }
}
