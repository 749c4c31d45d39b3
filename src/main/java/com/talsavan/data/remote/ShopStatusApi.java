/*
 * Sends a signed GET for the personnel-group count of one shop, given as shopId, and emits the
 * response text.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;

import io.reactivex.Observable;

public class ShopStatusApi implements com.talsavan.domian.repository.TagApi {
    @Override
    public Observable<String> fetchByKey(String key) {
        return com.zhouyou.http.EasyHttp.get(ApiConfig.personnelGroupNumPath)
            .sign(true)
            .params("shopId", key)
            .execute(String.class);
    }
}
