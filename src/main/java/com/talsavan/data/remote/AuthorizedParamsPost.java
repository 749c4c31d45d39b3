/*
 * Posts the caller's parameter map to the auth path as a form request and returns the raw response
 * string, adding an Authorization header only when a key is supplied.
 */
package com.talsavan.data.remote;

import android.text.TextUtils;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerKeyApi;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.model.HttpParams;

import io.reactivex.Observable;

public class AuthorizedParamsPost implements SellerKeyApi {
    @Override
    public Observable<String> searchSellersByKey(SearchSellerParams params, String key) {
        HttpParams httpParams = new HttpParams();
        httpParams.put(params.urlParamsMap);

        // TextUtils.isEmpty is true for both null and "", so either case sends the request with no
        // Authorization header at all rather than an empty one.
        if (!TextUtils.isEmpty(key))
            return EasyHttp.post(ApiConfig.authPath)
                    .headers("Authorization", key)
                    .params(httpParams)
                    .execute(String.class);
        else
            return EasyHttp.post(ApiConfig.authPath)
                    .params(httpParams)
                    .execute(String.class);
    }
}
