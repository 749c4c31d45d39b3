package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;

import io.reactivex.k;

/**
 * Fetches contact information with no request parameters and emits the response as a string.
 */
public class AppConfigApi implements com.talsavan.domian.repository.ConfigApi {
    @Override
    public k<String> fetchAll() {
        return com.zhouyou.http.a_2.c(ApiConfig.contactInfoPath)
            .a(true)
            .a(String.class);
    }
}
