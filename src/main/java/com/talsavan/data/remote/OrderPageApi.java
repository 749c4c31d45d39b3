package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.data.user.UserManager;

import io.reactivex.k;

/**
 * Fetches one page of the user's commodity orders, with page values passed as strings unchanged.
 */
public class OrderPageApi implements com.talsavan.domian.repository.ShopTripleApi {
    @Override
    public k<String> fetchByTriple(String pageNum, String pageSize, String orderStatu) {
        // The status argument is sent under the key "orderStatue"; renaming either side changes
        // what the request carries.
        return com.zhouyou.http.a_2.b(ApiConfig.myCommodityOrderListPath)
            .b("userName", UserManager.getInstance().getUser().getTelephone())
            .b("utoken", UserManager.getInstance().getUser().getAccessToken())
            .b("pageNum", pageNum)
            .b("pageSize", pageSize)
            .b("orderStatue", orderStatu)
            .a(String.class);
    }
}
