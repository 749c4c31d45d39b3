package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.bean.SearchSellerParams;
import com.zhouyou.http.model.HttpParams;

import io.reactivex.k;

/**
 * Queries the shop open switch path with the caller's URL parameters and returns the raw response.
 */
public class SellerFilterApi implements com.talsavan.domian.repository.SellerDetailApi {
    @Override
    public k<String> searchSellers(SearchSellerParams searchSellerParams) {
        HttpParams params = new HttpParams();
        params.put(searchSellerParams.urlParamsMap);
        return com.zhouyou.http.a_2.b(ApiConfig.shopOpenSwitchPath)
            .a(params).a(String.class);
    }
}
