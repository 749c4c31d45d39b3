/*
 * Sends a signed GET to the invite-code path with the key as shopId, and emits the server's
 * response as a String.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;

import io.reactivex.Observable;

public class ShopDetailApi implements com.talsavan.domian.repository.KeywordApi {
    @Override
    public Observable<String> fetchByKey(String key) {
        return com.zhouyou.http.EasyHttp.get(ApiConfig.myInviteCodePath)
            .sign(true)
            .params("shopId", key)
            .execute(String.class);
    }
}
