package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;

import io.reactivex.k;

/**
 * Fetches the voucher order count with no request parameters and returns the raw response.
 */
public class MemberInfoApi implements com.talsavan.domian.repository.NoticeApi {
    @Override
    public k<String> fetchAll() {
        return com.zhouyou.http.a_2.c(ApiConfig.userVoucherOrderCountPath)
            .a(true)
            .a(String.class);
    }
}
