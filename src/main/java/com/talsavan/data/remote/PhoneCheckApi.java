/*
 * Posts an unsigned request that sends a telephone number as the telephone parameter to the
 * registered-check path, and emits the response.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;

import io.reactivex.Observable;

public class PhoneCheckApi implements com.talsavan.domian.repository.MessageApi {
    @Override
    public Observable<String> fetchByKey(String telephone) {
        return com.zhouyou.http.EasyHttp.post(ApiConfig.telephoneRegisteredPath)
            .params("telephone", telephone)
            .execute(String.class);
    }
}
