/*
 * Sends a signed GET for a shop report, passing the key as shopId, and emits the response body
 * unchanged.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;

import io.reactivex.Observable;

public class ShopCountApi implements com.talsavan.domian.repository.OrderApi {
    @Override
    public Observable<String> fetchByKey(String key) {
        return com.zhouyou.http.EasyHttp.get(ApiConfig.shopReportPath)
            .sign(true)
            .params("shopId", key).execute(String.class);
    }

}
