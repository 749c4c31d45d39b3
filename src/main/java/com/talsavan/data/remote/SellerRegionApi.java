/*
 * Sends an unsigned GET for the collected-artificer list with the urlParamsMap entries as query
 * parameters, and emits the response text unchanged.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.bean.SearchSellerParams;
import com.zhouyou.http.model.HttpParams;

import io.reactivex.Observable;

public class SellerRegionApi implements com.talsavan.domian.repository.SellerCloseApi {
    @Override
    public Observable<String> searchSellers(SearchSellerParams sellerPageToken) {
        HttpParams params = new HttpParams();
        params.put(sellerPageToken.urlParamsMap);
        return com.zhouyou.http.EasyHttp.get(ApiConfig.myCollectArtificerPath)
            .params(params).execute(String.class);
    }
}
