/*
 * Fetches one worker's detail for a shop as a signed GET and returns the raw reply string.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.repository.PairTokenApi;
import com.zhouyou.http.EasyHttp;

import io.reactivex.Observable;

public class ShopWorkerFetch implements PairTokenApi {
    @Override
    public Observable<String> fetchByPair(String artificerId, String token) {
        // The first argument is sent as shopId and the second as workerId, whatever their
        // parameter names say.
        return EasyHttp.get(ApiConfig.shopWorkerDetailPath)
                .sign(true)
                .params("shopId", artificerId)
                .params("workerId", token)
                .execute(String.class);
    }
}
