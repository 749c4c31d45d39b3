/*
 * Issues a signed GET to the base hardware list path, with the fixed sign type APP as its only
 * parameter, and emits the raw response String.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.repository.ShopInfoApi;
import com.zhouyou.http.EasyHttp;

import io.reactivex.Observable;

public class SignTypeRequest implements ShopInfoApi {
    @Override
    public Observable<String> fetchAll() {
        return EasyHttp.get(ApiConfig.baseHardwareListPath)
                .sign(true)
                .params("signType", "APP")
                .execute(String.class);
    }

}
