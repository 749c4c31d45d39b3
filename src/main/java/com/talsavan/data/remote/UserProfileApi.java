/*
 * Posts to the mark-message-read path with fixed appVersion and signType values. The current
 * user's telephone and access token are read from UserManager at call time.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.data.user.UserManager;

import io.reactivex.Observable;

public class UserProfileApi implements com.talsavan.domian.repository.SettingApi {
    @Override
    public Observable<String> fetchAll() {
        return com.zhouyou.http.EasyHttp.post(ApiConfig.markMsgReadPath)
            .params("appVersion", "a2.0.6.0")
            .params("signType", "APP")
            .params("userName", UserManager.getInstance().getUser().getTelephone())
            .params("utoken", UserManager.getInstance().getUser().getAccessToken())
            .execute(String.class);
    }
}
