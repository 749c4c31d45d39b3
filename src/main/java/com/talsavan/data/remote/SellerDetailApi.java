/*
 * Posts a signed request for item details. Each entry of the parameters' urlParamsMap becomes a
 * request parameter, and the response text is emitted.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.bean.SearchSellerParams;
import com.zhouyou.http.model.HttpParams;

import io.reactivex.Observable;

public class SellerDetailApi implements com.talsavan.domian.repository.SellerFeedApi {
    @Override
    public Observable<String> searchSellers(SearchSellerParams searchSellerParams) {
        HttpParams params = new HttpParams();
        params.put(searchSellerParams.urlParamsMap);
        return com.zhouyou.http.EasyHttp.post(ApiConfig.sItemsDetailPath)
            .sign(true)
            .params(params)
            .execute(String.class);
    }
}
