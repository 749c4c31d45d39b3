/*
 * Sends a signed, parameterless GET to the enter-shop-order path and emits the response body
 * unchanged as a String.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;

import io.reactivex.Observable;

public class MessageCountApi implements com.talsavan.domian.repository.LoginApi {
    @Override
    public Observable<String> fetchAll() {
        return com.zhouyou.http.EasyHttp.get(ApiConfig.myEnterShopOrderPath)
            .sign(true)
            .execute(String.class);
    }
}
