/*
 * Posts the given vipType value in a signed request to the VIP list path, and emits the raw
 * response String.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.repository.ItemKeyApi;
import com.zhouyou.http.EasyHttp;

import io.reactivex.Observable;

public class VipTypeRequest implements ItemKeyApi {
    @Override
    public Observable<String> fetchByKey(String vipType) {
        return EasyHttp.post(ApiConfig.vipListPath)
                .params("vipType", vipType)
                .sign(true)
                .execute(String.class);
    }
}
