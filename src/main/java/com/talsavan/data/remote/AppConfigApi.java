/*
 * Posts a signed, parameterless request to the contact-info path and emits the raw response body
 * as a String.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;

import io.reactivex.Observable;

public class AppConfigApi implements com.talsavan.domian.repository.ConfigApi {
    @Override
    public Observable<String> fetchAll() {
        return com.zhouyou.http.EasyHttp.post(ApiConfig.contactInfoPath)
            .sign(true)
            .execute(String.class);
    }
}
