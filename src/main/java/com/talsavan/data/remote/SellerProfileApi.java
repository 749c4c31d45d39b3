/*
 * Posts a signed request for the item list. Each urlParamsMap entry of the search parameters
 * becomes a request parameter, and the raw response is emitted.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.bean.SearchSellerParams;
import com.zhouyou.http.model.HttpParams;

import io.reactivex.Observable;

public class SellerProfileApi implements com.talsavan.domian.repository.SellerRankApi {
    @Override
    public Observable<String> searchSellers(SearchSellerParams searchSellerParams) {
        HttpParams params = new HttpParams();
        params.put(searchSellerParams.urlParamsMap);
        return com.zhouyou.http.EasyHttp.post(ApiConfig.sItemsListPath)
            .params(params)
            .sign(true)
            .execute(String.class);
    }
}
