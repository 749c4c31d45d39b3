/*
 * Posts a signed request for the browsed-artificer list, sends each urlParamsMap entry of the
 * given parameters as a request parameter, and emits the response.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.bean.SearchSellerParams;
import com.zhouyou.http.model.HttpParams;

import io.reactivex.Observable;

public class SellerRankApi implements com.talsavan.domian.repository.SellerRecommendApi {
    @Override
    public Observable<String> searchSellers(SearchSellerParams searchSellerParams) {
        HttpParams params = new HttpParams();
        params.put(searchSellerParams.urlParamsMap);
        return com.zhouyou.http.EasyHttp.post(ApiConfig.browseArtificerListPath)
            .sign(true)
            .params(params)
            .execute(String.class);
    }
}
