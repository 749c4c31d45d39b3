/*
 * Sends new detail text for one commodity of a shop as a signed POST; the three arguments map
 * one-to-one onto the shopId, commodityId and commodityDetails form fields, and the raw reply
 * string is returned.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.repository.TripleQueryApi;
import com.zhouyou.http.EasyHttp;

import io.reactivex.Observable;

public class CommodityDetailsPost implements TripleQueryApi {
    @Override
    public Observable<String> fetchByTriple(String shopId, String commodityId, String content) {
        return EasyHttp.post(ApiConfig.updateCommodityDetailsPath)
                .sign(true)
                .params("shopId", shopId)
                .params("commodityId", commodityId)
                .params("commodityDetails", content)
                .execute(String.class);
    }
}
