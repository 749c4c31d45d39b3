package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;

import io.reactivex.k;

/**
 * Fetches the entered shop order data with no request parameters and returns the raw response.
 */
public class MessageCountApi implements com.talsavan.domian.repository.LoginApi {
    @Override
    public k<String> fetchAll() {
        return com.zhouyou.http.a_2.b(ApiConfig.myEnterShopOrderPath)
            .a(true)
            .a(String.class);
    }
}
