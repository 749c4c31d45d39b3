/*
 * Posts a signed request to the shop-manage items path, puts every urlParamsMap entry into the
 * request parameters, and emits the response body as a String.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.bean.SearchSellerParams;
import com.zhouyou.http.model.HttpParams;

import io.reactivex.Observable;

public class SellerOrderApi implements com.talsavan.domian.repository.SellerInviteApi {
    @Override
    public Observable<String> searchSellers(SearchSellerParams searchSellerParams) {
        HttpParams params = new HttpParams();
        params.put(searchSellerParams.urlParamsMap);
        return com.zhouyou.http.EasyHttp.post(ApiConfig.shopManageSItemsPath)
            .params(params)
            .sign(true)
            .execute(String.class);
    }
}
