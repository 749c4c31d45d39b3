/*
 * Posts a signed request with no parameters to the role-list path and emits the response body as a
 * String.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;

import io.reactivex.Observable;

public class ServiceConfigApi implements com.talsavan.domian.repository.BannerApi {
    @Override
    public Observable<String> fetchAll() {
        return com.zhouyou.http.EasyHttp.post(ApiConfig.roleListPath)
            .sign(true)
            .execute(String.class);
    }
}
