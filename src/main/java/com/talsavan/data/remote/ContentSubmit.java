/*
 * Posts one text value as the content parameter of a signed request to the user-opinion path and
 * emits the raw response String.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.repository.ShopKeyLookupApi;
import com.zhouyou.http.EasyHttp;

import io.reactivex.Observable;

public class ContentSubmit implements ShopKeyLookupApi {
    @Override
    public Observable<String> fetchByKey(String key) {
        return EasyHttp.post(ApiConfig.userOpinionPath)
                .params("content", key)
                .sign(true)
                .execute(String.class);
    }
}
