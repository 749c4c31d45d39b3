package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.bean.SearchSellerParams;
import com.zhouyou.http.model.HttpParams;

import io.reactivex.k;

/**
 * Sends the caller's URL parameter map to the item list path and emits the response body as a
 * string.
 */
public class SellerProfileApi implements com.talsavan.domian.repository.SellerRankApi {
    @Override
    public k<String> searchSellers(SearchSellerParams searchSellerParams) {
        HttpParams params = new HttpParams();
        params.put(searchSellerParams.urlParamsMap);
        return com.zhouyou.http.a_2.c(ApiConfig.sItemsListPath)
            .a(params)
            .a(true)
            .a(String.class);
    }
}
