/*
 * Posts the given vipFrame value in a signed request to the edit-user-VIP-frame path, and emits
 * the raw response String.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.repository.RegionKeyApi;
import com.zhouyou.http.EasyHttp;

import io.reactivex.Observable;

public class VipFrameRequest implements RegionKeyApi {
    @Override
    public Observable<String> fetchByKey(String vipFrame) {
        return EasyHttp.post(ApiConfig.editUserVipFramePath)
                .params("vipFrame", vipFrame)
                .sign(true)
                .execute(String.class);
    }
}
