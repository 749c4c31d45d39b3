package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.bean.SearchSellerParams;
import com.zhouyou.http.model.HttpParams;

import io.reactivex.k;

/**
 * Groups four seller operations, each sending the caller's URL parameter map to its own path.
 */
public class SellerQueryApi implements com.talsavan.domian.repository.SellerBatchApi {
    @Override
    public k<String> searchSellers(SearchSellerParams fetchSellerPageToken) {
        HttpParams params = new HttpParams();
        params.put(fetchSellerPageToken.urlParamsMap);
        // Uses the promotion phone path, unlike loadSellers, which uses the artificer phone path.
        return com.zhouyou.http.a_2.c(ApiConfig.promotionTelPath)
            .a(params).a(true)
            .a(String.class);
    }

    @Override
    public k<String> loadSellers(SearchSellerParams saveSellerPageToken) {
        HttpParams params = new HttpParams();
        params.put(saveSellerPageToken.urlParamsMap);
        // Takes the same parameter map shape as the other methods but targets the artificer phone
        // path.
        return com.zhouyou.http.a_2.b(ApiConfig.artificerTelPath)
            .a(params)
            .a(String.class);
    }

    @Override
    public k<String> syncSellers(SearchSellerParams fetchSellerPageToken) {
        HttpParams params = new HttpParams();
        params.put(fetchSellerPageToken.urlParamsMap);
        // Forwards the caller's parameters to the gold-to-VIP conversion path.
        return com.zhouyou.http.a_2.b(ApiConfig.goldConvertVipPath)
            .a(true).a(params)
            .a(String.class);
    }

    @Override
    public k<String> removeSellers(SearchSellerParams deleteSellerPageToken) {
        HttpParams params = new HttpParams();
        params.put(deleteSellerPageToken.urlParamsMap);
        // Forwards the caller's parameters to the gold unblocking path.
        return com.zhouyou.http.a_2.b(ApiConfig.deblockingGoldPath)
            .a(params)
            .a(String.class);
    }
}
