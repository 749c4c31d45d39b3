/*
 * Issues a signed GET with the order id as its only parameter, and emits the raw response String.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.repository.KeyLookupApi;
import com.zhouyou.http.EasyHttp;

import io.reactivex.Observable;

public class OrderDetailRequest implements KeyLookupApi {
    @Override
    public Observable<String> fetchByKey(String orderId) {
        return EasyHttp.get(ApiConfig.waitPayReturnDetailPath)
                .params("orderId", orderId)
                .sign(true)
                .execute(String.class);
    }
}
