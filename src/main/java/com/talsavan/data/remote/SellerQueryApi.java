/*
 * Holds four independent requests that each take their parameters from one SearchSellerParams'
 * urlParamsMap and emit the raw response. Two are signed: a POST to the promotion-telephone path
 * and a GET to the gold-convert-VIP path. Two are unsigned GETs: one to the artificer-telephone
 * path and one to the deblocking-gold path. The methods share no state and can be called in any
 * order.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.bean.SearchSellerParams;
import com.zhouyou.http.model.HttpParams;

import io.reactivex.Observable;

public class SellerQueryApi implements com.talsavan.domian.repository.SellerBatchApi {
    @Override
    public Observable<String> searchSellers(SearchSellerParams fetchSellerPageToken) {
        HttpParams params = new HttpParams();
        params.put(fetchSellerPageToken.urlParamsMap);
        return com.zhouyou.http.EasyHttp.post(ApiConfig.promotionTelPath)
            .params(params).sign(true)
            .execute(String.class);
    }

    @Override
    public Observable<String> loadSellers(SearchSellerParams saveSellerPageToken) {
        HttpParams params = new HttpParams();
        params.put(saveSellerPageToken.urlParamsMap);
        // Unlike searchSellers, this GET does not request signing.
        return com.zhouyou.http.EasyHttp.get(ApiConfig.artificerTelPath)
            .params(params)
            .execute(String.class);
    }

    @Override
    public Observable<String> syncSellers(SearchSellerParams fetchSellerPageToken) {
        HttpParams params = new HttpParams();
        params.put(fetchSellerPageToken.urlParamsMap);
        return com.zhouyou.http.EasyHttp.get(ApiConfig.goldConvertVipPath)
            .sign(true).params(params)
            .execute(String.class);
    }

    @Override
    public Observable<String> removeSellers(SearchSellerParams deleteSellerPageToken) {
        HttpParams params = new HttpParams();
        params.put(deleteSellerPageToken.urlParamsMap);
        return com.zhouyou.http.EasyHttp.get(ApiConfig.deblockingGoldPath)
            .params(params)
            .execute(String.class);
    }
}
