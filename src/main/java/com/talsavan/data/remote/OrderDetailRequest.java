package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.repository.KeyLookupApi;
import com.zhouyou.http.EasyHttp;

import io.reactivex.Observable;

/**
 * Fetches one order's detail by its id.
 */
public class OrderDetailRequest implements KeyLookupApi {
    @Override
    public Observable<String> fetchByKey(String orderId) {
        return EasyHttp.b(ApiConfig.ORDER_DETAIL_URL)
                .b("orderId", orderId)
                .a(true)
                .execute(String.class);
    }
}
