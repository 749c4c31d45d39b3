/*
 * Fetches a shop's detail as a signed GET, sending the key argument as shopId and returning the
 * raw response string.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.repository.ProductApi;
import com.zhouyou.http.EasyHttp;

import io.reactivex.Observable;

public class ShopStatusFetch implements ProductApi {
    @Override
    public Observable<String> fetchByKey(String key) {
        return EasyHttp.get(ApiConfig.shopDetailPath)
                .params("shopId", key)
                .sign(true)
                .execute(String.class);
    }
}
