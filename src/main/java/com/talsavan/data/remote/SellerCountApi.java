/*
 * Posts a signed request to the pay-platform product path with every urlParamsMap entry of the
 * given parameters as a request parameter, and emits the raw response.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.bean.SearchSellerParams;
import com.zhouyou.http.model.HttpParams;

import io.reactivex.Observable;

public class SellerCountApi implements com.talsavan.domian.repository.SellerPromoApi {

    @Override
    public Observable<String> searchSellers(SearchSellerParams sellerPageToken) {
        HttpParams params = new HttpParams();
        params.put(sellerPageToken.urlParamsMap);
        return com.zhouyou.http.EasyHttp.post(ApiConfig.payPlatformProductPath)
            .params(params)
            .sign(true)
            .execute(String.class);
    }
}
