/*
 * Posts the caller's parameter map as a signed form request to the shop-enter path and returns the
 * raw reply string.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerGoodsApi;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.model.HttpParams;

import io.reactivex.Observable;

public class SellerPostFetch implements SellerGoodsApi {
    @Override
    public Observable<String> searchSellers(SearchSellerParams params) {
        HttpParams httpParams = new HttpParams();
        // The whole map is copied with no filtering or null check here, so the caller decides
        // every field that is sent.
        httpParams.put(params.urlParamsMap);

        return EasyHttp.post(ApiConfig.shopEnterPath)
                .params(httpParams)
                .sign(true)
                .execute(String.class);
    }
}
