package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerLimitApi;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.model.HttpParams;

import io.reactivex.Observable;

/**
 * The user's service items list. Every entry of params.urlParamsMap is passed as a request parameter.
 */
public class UserServiceItemsListQuery implements SellerLimitApi {
    @Override
    public Observable<String> searchSellers(SearchSellerParams params) {
        HttpParams httpParams = new HttpParams();
        // Every entry of the map is copied as-is, with no filtering or renaming.
        httpParams.put(params.urlParamsMap);
        // The reply is emitted as the raw response string.
        return EasyHttp.post(ApiConfig.userSItemsListPath)
                .params(httpParams)
                .sign(true)
                .execute(String.class);
    }
}
