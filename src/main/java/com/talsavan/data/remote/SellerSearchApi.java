/*
 * Posts a signed request for one artificer's detail. The search parameters' urlParamsMap, a
 * LinkedHashMap, is put into HttpParams and sent with the request, and the raw response is
 * emitted.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.bean.SearchSellerParams;
import com.zhouyou.http.model.HttpParams;

import java.util.LinkedHashMap;

import io.reactivex.Observable;

public class SellerSearchApi implements com.talsavan.domian.repository.SellerSearchApi {
    @Override
    public Observable<String> searchSellers(SearchSellerParams searchSellerParams) {
        final LinkedHashMap<String, String> urlParams = searchSellerParams.urlParamsMap;
        HttpParams params = new HttpParams();
        params.put(urlParams);
        return com.zhouyou.http.EasyHttp.post(ApiConfig.artificerDetailPath)
            .params(params)
            .sign(true)
            .execute(String.class);
    }
}
