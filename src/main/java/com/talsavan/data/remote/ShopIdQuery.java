/*
 * Requests all images of one shop as a signed GET, with the key argument sent as shopId and the
 * reply returned unparsed.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.repository.RegionApi;
import com.zhouyou.http.EasyHttp;

import io.reactivex.Observable;

public class ShopIdQuery implements RegionApi {

    @Override
    public Observable<String> fetchByKey(String key) {
        return EasyHttp.get(ApiConfig.shopAllImagePath)
                .params("shopId", key)
                .sign(true)
                .execute(String.class);
    }
}
