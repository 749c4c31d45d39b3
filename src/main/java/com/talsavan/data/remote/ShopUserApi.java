/*
 * Posts the given key as shopId to the will-commodity-count path. Instead of request signing, it
 * authenticates with the stored user's telephone and access token plus fixed appVersion and
 * signType values.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.data.user.UserManager;

import io.reactivex.Observable;

public class ShopUserApi implements com.talsavan.domian.repository.ReviewApi {
    @Override
    public Observable<String> fetchByKey(String key) {
        return com.zhouyou.http.EasyHttp.post(ApiConfig.willCommodityCountPath)
            .params("appVersion", "a2.0.6.0")
            .params("signType", "APP")
            .params("userName", UserManager.getInstance().getUser().getTelephone())
            .params("utoken", UserManager.getInstance().getUser().getAccessToken())
            .params("shopId", key)
            .execute(String.class);
    }
}
