package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.data.user.UserManager;

import io.reactivex.k;

/**
 * Fetches the pending commodity count for a shop, along with the version, sign type and current
 * user credentials.
 */
public class ShopUserApi implements com.talsavan.domian.repository.ReviewApi {
    @Override
    public k<String> fetchByKey(String key) {
        // Credentials are read from UserManager at build time, so a logged-in user must exist
        // first.
        return com.zhouyou.http.a_2.c(ApiConfig.willCommodityCountPath)
            .b("appVersion", "a2.0.6.0")
            .b("signType", "APP")
            .b("userName", UserManager.getInstance().getUser().getTelephone())
            .b("utoken", UserManager.getInstance().getUser().getAccessToken())
            .b("shopId", key)
            .a(String.class);
    }
}
