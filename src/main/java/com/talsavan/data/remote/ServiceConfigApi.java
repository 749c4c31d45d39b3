package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;

import io.reactivex.k;

/**
 * Fetches the role list with no request parameters and returns the raw response string.
 */
public class ServiceConfigApi implements com.talsavan.domian.repository.BannerApi {
    @Override
    public k<String> fetchAll() {
        return com.zhouyou.http.a_2.c(ApiConfig.roleListPath)
            .a(true)
            .a(String.class);
    }
}
