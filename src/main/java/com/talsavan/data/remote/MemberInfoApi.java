/*
 * Posts a signed request with no parameters to the voucher-order-count path and emits the response
 * body as a String.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;

import io.reactivex.Observable;

public class MemberInfoApi implements com.talsavan.domian.repository.NoticeApi {
    @Override
    public Observable<String> fetchAll() {
        return com.zhouyou.http.EasyHttp.post(ApiConfig.userVoucherOrderCountPath)
            .sign(true)
            .execute(String.class);
    }
}
