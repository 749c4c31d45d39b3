/*
 * Posts to the user home-page detail path with a fixed app version string, the APP sign type and
 * the current user's credentials, and emits the raw response String.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.data.user.UserManager;
import com.talsavan.domian.repository.HomeApi;
import com.zhouyou.http.EasyHttp;

import io.reactivex.Observable;

public class UserInfoRequest implements HomeApi {
    @Override
    public Observable<String> fetchAll() {
        // There is no sign(true) here. The telephone and token are read from UserManager when
        // fetchAll runs, not on subscription.
        return EasyHttp.post(ApiConfig.userHomePageDetailPath)
                .params("appVersion", "a2.0.6.0")
                .params("signType", "APP")
                .params("userName", UserManager.getInstance().getUser().getTelephone())
                .params("utoken", UserManager.getInstance().getUser().getAccessToken())
                .execute(String.class);
    }

}
