/*
 * Sends a signed GET to the shop delete-commodity path carrying shopId and commodityId, and
 * returns the raw reply string for the caller to interpret.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.repository.PairCouponApi;
import com.zhouyou.http.EasyHttp;

import io.reactivex.Observable;

public class ShopCommodityFetch implements PairCouponApi {
    @Override
    public Observable<String> fetchByPair(String shopId, String commodityId) {
        return EasyHttp.get(ApiConfig.shopDeleteCommodityPath)
                .sign(true)
                .params("shopId", shopId)
                .params("commodityId", commodityId)
                .execute(String.class);
    }
}
