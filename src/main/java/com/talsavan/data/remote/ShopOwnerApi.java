/*
 * Posts a signed request to the worker-role path with the key as shopId, and emits the response
 * body as a String.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;

import io.reactivex.Observable;

public class ShopOwnerApi implements com.talsavan.domian.repository.AddressApi {
    @Override
    public Observable<String> fetchByKey(String key) {
        return com.zhouyou.http.EasyHttp.post(ApiConfig.workerRolePath)
            .sign(true)
            .params("shopId", key)
            .execute(String.class);
    }
}
