/*
 * Sends the caller's parameter map as a signed GET to the shop account-water path and returns the
 * raw reply string.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerShareApi;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.model.HttpParams;

import io.reactivex.Observable;

public class SellerRecordFetch implements SellerShareApi {
    @Override
    public Observable<String> searchSellers(SearchSellerParams params) {
        HttpParams httpParams = new HttpParams();
        // The whole map is copied with no filtering, so paging and filter keys must already be set
        // by the caller.
        httpParams.put(params.urlParamsMap);
        return EasyHttp.get(ApiConfig.shopAccountWaterPath)
                .sign(true)
                .params(httpParams)
                .execute(String.class);
    }
}
