/*
 * Sends an unsigned GET to the shop-open-switch path with the urlParamsMap entries as query
 * parameters, and emits the response body as a String.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.bean.SearchSellerParams;
import com.zhouyou.http.model.HttpParams;

import io.reactivex.Observable;

public class SellerFilterApi implements com.talsavan.domian.repository.SellerDetailApi {
    @Override
    public Observable<String> searchSellers(SearchSellerParams searchSellerParams) {
        HttpParams params = new HttpParams();
        params.put(searchSellerParams.urlParamsMap);
        return com.zhouyou.http.EasyHttp.get(ApiConfig.shopOpenSwitchPath)
            .params(params).execute(String.class);
    }
}
