/*
 * Requests the manage-asset data for one shop as a signed GET, sending the key argument as the
 * shopId parameter.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.repository.CategoryApi;
import com.zhouyou.http.EasyHttp;

import io.reactivex.Observable;

public class ShopIdFetch implements CategoryApi {
    @Override
    public Observable<String> fetchByKey(String key) {
        return EasyHttp.get(ApiConfig.manageAssetPath)
                .sign(true)
                .params("shopId", key)
                .execute(String.class);
    }
}
