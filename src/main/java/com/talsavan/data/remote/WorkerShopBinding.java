/*
 * Posts a signed request to the follow-artificer path that sends the shopType argument under the
 * shopId key, together with the worker id, and emits the raw response String.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.repository.PairSearchApi;
import com.zhouyou.http.EasyHttp;

import io.reactivex.Observable;

public class WorkerShopBinding implements PairSearchApi {
    @Override
    public Observable<String> fetchByPair(String shopType, String workerId) {
        return EasyHttp.post(ApiConfig.followArtificerPath)
                .sign(true)
                .params("shopId", shopType)
                .params("workerId", workerId)
                .execute(String.class);
    }
}
