package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;

import io.reactivex.k;

/**
 * Fetches one page of messages; pageNum and pageSize are sent as given, without checking them.
 */
public class PagedListApi implements com.talsavan.domian.repository.PairApi {
    @Override
    public k<String> fetchByPair(String pageNum, String pageSize) {
        return com.zhouyou.http.a_2.b(ApiConfig.myMsgListPath)
            .b("pageNum", pageNum)
            .b("pageSize", pageSize)
            .a(true)
            .a(String.class);
    }
}
