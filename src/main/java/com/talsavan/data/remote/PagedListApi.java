/*
 * Fetches one page of the message list by signed GET. The page number and page size are passed
 * through as strings without checks.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;

import io.reactivex.Observable;

public class PagedListApi implements com.talsavan.domian.repository.PairApi {
    @Override
    public Observable<String> fetchByPair(String pageNum, String pageSize) {
        return com.zhouyou.http.EasyHttp.get(ApiConfig.myMsgListPath)
            .params("pageNum", pageNum)
            .params("pageSize", pageSize)
            .sign(true)
            .execute(String.class);
    }
}
