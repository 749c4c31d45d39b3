/*
 * Sends the caller's parameters to the SMS login path as a form POST and returns the raw reply
 * string.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerHistoryApi;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.model.HttpParams;

import io.reactivex.Observable;

/**
 * Posts to the SMS login path without sign(true); a null map sends no parameters.
 */
public class SellerSettingsPost implements SellerHistoryApi {
    /**
     * The reply is returned as an unparsed string, so reading the login result is left to the
     * subscriber.
     */
    @Override
    public Observable<String> searchSellers(SearchSellerParams params) {
        HttpParams httpParams = new HttpParams();
        if (null != params.urlParamsMap) {
            httpParams.put(params.urlParamsMap);
        }

        return EasyHttp.post(ApiConfig.smsLoginPath)
                .params(httpParams)
                .execute(String.class);
    }
}
