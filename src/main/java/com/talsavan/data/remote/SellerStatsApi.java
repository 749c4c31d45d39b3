/*
 * Posts an unsigned request to the minister refund-promotion path with each urlParamsMap entry as
 * a request parameter, and emits the raw response body.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.bean.SearchSellerParams;
import com.zhouyou.http.model.HttpParams;

import io.reactivex.Observable;

public class SellerStatsApi implements com.talsavan.domian.repository.SellerOpenApi {
    @Override
    public Observable<String> searchSellers(SearchSellerParams searchSellerParams) {
        HttpParams params = new HttpParams();
        params.put(searchSellerParams.urlParamsMap);
        return com.zhouyou.http.EasyHttp.post(ApiConfig.ministerRefundPromotionPath)
            .params(params)
            .execute(String.class);
    }
}
