package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;

import io.reactivex.k;

/**
 * Fetches version update data with no parameters; no extra builder options are set here.
 */
public class PublicConfigApi implements com.talsavan.domian.repository.ProfileApi {
    @Override
    public k<String> fetchAll() {
        return com.zhouyou.http.a_2.c(ApiConfig.versionUpdatePath)
            .a(String.class);
    }
}
