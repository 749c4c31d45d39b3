/*
 * Posts the given app version to the server together with the current user's telephone and access
 * token, and emits the raw response body as a String.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.data.user.UserManager;
import com.talsavan.domian.repository.TokenApi;
import com.zhouyou.http.EasyHttp;

import io.reactivex.Observable;

public class AuthenticatedRequest implements TokenApi {
    @Override
    public Observable<String> fetchByKey(String appVersion) {
        // The telephone and token are read from UserManager when this method runs, not when the
        // returned Observable is subscribed.
        return EasyHttp.post(ApiConfig.updateUserVersionPath)
                .params("appVersion", appVersion)
                .params("signType", "APP")
                .params("userName", UserManager.getInstance().getUser().getTelephone())
                .params("utoken", UserManager.getInstance().getUser().getAccessToken())
                .execute(String.class);
    }
}
