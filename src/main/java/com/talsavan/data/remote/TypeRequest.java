/*
 * Posts the given value under the key type to the app article path, without the sign flag, and
 * emits the raw response String.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.repository.KeyFetchApi;
import com.zhouyou.http.EasyHttp;

import io.reactivex.Observable;

public class TypeRequest implements KeyFetchApi {
    @Override
    public Observable<String> fetchByKey(String destType) {
        return EasyHttp.post(ApiConfig.appArticlePath)
                .params("type", destType)
                .execute(String.class);
    }
}
