package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;

import io.reactivex.k;

/**
 * Checks whether a phone number is registered; the number is sent unchanged as "telephone".
 */
public class PhoneCheckApi implements com.talsavan.domian.repository.MessageApi {
    @Override
    public k<String> fetchByKey(String telephone) {
        return com.zhouyou.http.a_2.c(ApiConfig.telephoneRegisteredPath)
            .b("telephone", telephone)
            .a(String.class);
    }
}
