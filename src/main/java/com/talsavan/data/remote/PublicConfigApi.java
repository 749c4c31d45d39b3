/*
 * Posts an unsigned request with no parameters to the version-update path and emits the response
 * body as a String.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;

import io.reactivex.Observable;

public class PublicConfigApi implements com.talsavan.domian.repository.ProfileApi {
    @Override
    public Observable<String> fetchAll() {
        return com.zhouyou.http.EasyHttp.post(ApiConfig.versionUpdatePath)
            .execute(String.class);
    }
}
