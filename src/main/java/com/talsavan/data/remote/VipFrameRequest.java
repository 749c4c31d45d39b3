package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.repository.RegionKeyApi;
import com.zhouyou.http.EasyHttp;

import io.reactivex.Observable;

/**
 * Requests data for a VIP frame, sent as "vipFrame".
 */
public class VipFrameRequest implements RegionKeyApi {
    @Override
    public Observable<String> fetchByKey(String vipFrame) {
        return EasyHttp.c(ApiConfig.VIP_FRAME_URL)
                .b("vipFrame", vipFrame)
                .a(true)
                .execute(String.class);
    }
}
