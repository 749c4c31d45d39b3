/*
 * Requests one page of the user's commodity orders by GET. It authenticates with the stored user's
 * telephone and access token and does not call sign.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.data.user.UserManager;

import io.reactivex.Observable;

public class OrderPageApi implements com.talsavan.domian.repository.ShopTripleApi {
    @Override
    public Observable<String> fetchByTriple(String pageNum, String pageSize, String orderStatu) {
        return com.zhouyou.http.EasyHttp.get(ApiConfig.myCommodityOrderListPath)
            .params("userName", UserManager.getInstance().getUser().getTelephone())
            .params("utoken", UserManager.getInstance().getUser().getAccessToken())
            .params("pageNum", pageNum)
            .params("pageSize", pageSize)
            .params("orderStatue", orderStatu)
            .execute(String.class);
    }
}
