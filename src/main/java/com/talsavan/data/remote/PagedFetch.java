/*
 * Requests one page of the team order list as a signed GET; page number and page size are passed
 * through as strings with no checking or defaults, and the raw reply is returned.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.repository.PairQueryApi;
import com.zhouyou.http.EasyHttp;

import io.reactivex.Observable;

public class PagedFetch implements PairQueryApi {
    @Override
    public Observable<String> fetchByPair(String pageNum, String pageSize) {
        return EasyHttp.get(ApiConfig.teamOrderListPath)
                .sign(true)
                .params("pageNum", pageNum)
                .params("pageSize", pageSize)
                .execute(String.class);
    }
}
