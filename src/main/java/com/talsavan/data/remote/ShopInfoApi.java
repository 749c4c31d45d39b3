/*
 * Posts a signed request to the shop-all-ratio path with the key as shopId, and emits the raw
 * response body.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;

import io.reactivex.Observable;

public class ShopInfoApi implements com.talsavan.domian.repository.SkuApi {
    @Override
    public Observable<String> fetchByKey(String key) {
        return com.zhouyou.http.EasyHttp.post(ApiConfig.shopAllRatioPath)
            .params("shopId", key)
            .sign(true)
            .execute(String.class);
    }
}
