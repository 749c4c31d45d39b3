package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerTagApi;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.model.HttpParams;

import io.reactivex.Observable;

/**
 * Sends the caller's parameters to the commodity list path; unlike most calls here, no sign(true) is
 * set.
 */
public class SellerOrderFetch implements SellerTagApi {
    @Override
    public Observable<String> searchSellers(SearchSellerParams params) {
        HttpParams httpParams = new HttpParams();
        httpParams.put(params.urlParamsMap);
        return EasyHttp.get(ApiConfig.browseCommodityListPath)
                .params(httpParams)
                .execute(String.class);
    }
}
