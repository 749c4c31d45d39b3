/*
 * Posts to the join-existing-team path as a signed form request carrying the caller's parameters,
 * returning the raw reply string.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerFollowApi;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.model.HttpParams;

import io.reactivex.Observable;

public class SellerFlagFetch implements SellerFollowApi {
    @Override
    public Observable<String> searchSellers(SearchSellerParams params) {
        HttpParams httpParams = new HttpParams();
        // The map is copied only when it is non-null and has entries; otherwise the request goes
        // out with an empty HttpParams.
        if (null != params.urlParamsMap && params.urlParamsMap.size() > 0)
            httpParams.put(params.urlParamsMap);

        return EasyHttp.post(ApiConfig.joinExistTeamPath)
                .params(httpParams)
                .sign(true)
                .execute(String.class);
    }
}
