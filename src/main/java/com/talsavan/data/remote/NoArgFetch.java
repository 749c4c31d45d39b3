/*
 * Sends a signed POST with no parameters of its own to the user voucher order list path, and emits
 * the raw response String.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.repository.StartupApi;
import com.zhouyou.http.EasyHttp;

import io.reactivex.Observable;

public class NoArgFetch implements StartupApi {
    @Override
    public Observable<String> fetchAll() {
        return EasyHttp.post(ApiConfig.userVoucherOrderListPath)
                .sign(true)
                .execute(String.class);
    }
}
