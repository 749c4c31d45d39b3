/*
 * Copies every entry of the search parameters into HttpParams and sends them in a signed POST to
 * the update-user-detail path, emitting the raw response String. params must be non-null.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerPlanApi;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.model.HttpParams;

import io.reactivex.Observable;

public class SellerInfoQuery implements SellerPlanApi {

    @Override
    public Observable<String> searchSellers(SearchSellerParams params) {
        HttpParams httpParams = new HttpParams();
        httpParams.put(params.urlParamsMap);
        return EasyHttp.post(ApiConfig.updateUserDetailPath)
                .sign(true)
                .params(httpParams)
                .execute(String.class);
    }
}
