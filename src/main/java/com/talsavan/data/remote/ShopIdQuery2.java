/*
 * Issues a signed GET to the follow-shop path with the shop id as its only parameter, and emits
 * the raw response String.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.repository.KeyApi;
import com.zhouyou.http.EasyHttp;

import io.reactivex.Observable;

public class ShopIdQuery2 implements KeyApi {
    @Override
    public Observable<String> fetchByKey(String shopId) {
        return EasyHttp.get(ApiConfig.followShopPath)
                .sign(true)
                .params("shopId", shopId)
                .execute(String.class);
    }
}
