package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.data.user.UserManager;

import io.reactivex.k;

/**
 * Sends the app version, sign type and the current user's phone and token to the mark-message-read
 * path.
 */
public class UserProfileApi implements com.talsavan.domian.repository.SettingApi {
    @Override
    public k<String> fetchAll() {
        // The user fields are read when this runs, so it assumes UserManager already holds a
        // logged-in user.
        return com.zhouyou.http.a_2.c(ApiConfig.markMsgReadPath)
            .b("appVersion", "a2.0.6.0")
            .b("signType", "APP")
            .b("userName", UserManager.getInstance().getUser().getTelephone())
            .b("utoken", UserManager.getInstance().getUser().getAccessToken())
            .a(String.class);
    }
}
