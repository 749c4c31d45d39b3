/*
 * Posts one commodity's new status for a given shop as a signed form request; the status value
 * travels under the field name statue exactly as written, and the raw response string is returned.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.repository.TripleSortApi;
import com.zhouyou.http.EasyHttp;

import io.reactivex.Observable;

public class CommodityStatusPost implements TripleSortApi {
    @Override
    public Observable<String> fetchByTriple(String shopId, String commodityId, String status) {
        return EasyHttp.post(ApiConfig.updateCommodityStatusPath)
                .sign(true)
                .params("shopId", shopId)
                .params("commodityId", commodityId)
                .params("statue", status)
                .execute(String.class);
    }
}
