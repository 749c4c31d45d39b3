/*
 * Groups several minister-card, promotion, gold and reward requests, each emitting a raw response
 * body. Most are signed. fetchSummary instead sends the stored user's telephone and access token
 * with fixed appVersion and signType values, and summarizeSellers sends only the given parameters.
 * totalSellers is the one composite call: it runs the minister-data request and the
 * promotion-count request together and joins their two bodies.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.data.user.UserManager;
import com.talsavan.domian.bean.SearchSellerParams;
import com.zhouyou.http.model.HttpParams;

import io.reactivex.functions.BiFunction;
import io.reactivex.Observable;

public class SellerInfoApi implements com.talsavan.domian.repository.SellerCountApi {

    @Override
    public Observable<String> fetchCount() {
        return com.zhouyou.http.EasyHttp.post(ApiConfig.myMinisterCardPath)
            .sign(true)
            .execute(String.class);
    }

    @Override
    public Observable<String> countSellers(SearchSellerParams searchSellerParams) {
        HttpParams params = new HttpParams();
        params.put(searchSellerParams.urlParamsMap);
        return com.zhouyou.http.EasyHttp.post(ApiConfig.editMyMinisterCardPath)
            .params(params)
            .sign(true)
            .execute(String.class);
    }


    /**
     * A signed GET with no parameters for the promotion count. totalSellers places its body after
     * the marker.
     */
    public Observable<String> getSellerStatus() {
        return com.zhouyou.http.EasyHttp.get(ApiConfig.promotionNumPath)
            .sign(true)
            .execute(String.class);
    }


    @Override
    public Observable<String> fetchTotal() {
        return com.zhouyou.http.EasyHttp.get(ApiConfig.myPromotionPath)
            .sign(true)
            .execute(String.class);
    }


    /**
     * A signed GET for minister data, built from urlParamsMap. totalSellers places its body before
     * the marker.
     */
    public Observable<String> getSellerStatusByParams(SearchSellerParams searchSellerParams) {
        HttpParams params = new HttpParams();
        params.put(searchSellerParams.urlParamsMap);
        return com.zhouyou.http.EasyHttp.get(ApiConfig.ministerDataPath)
            .sign(true)
            .params(params)
            .execute(String.class);
    }


    @Override
    public Observable<String> totalSellers(SearchSellerParams searchSellerParams) {
        // Both responses are joined into one string around a fixed marker
        return Observable.zip(getSellerStatusByParams(searchSellerParams), getSellerStatus(),
            new BiFunction<String, String, String>() {
                @Override
                public String apply(String distributeKey, String billKey) {
                    // For example, bodies "x" and "y" yield "xCOM.REDS.DIDIy". Zip waits for both
                    // bodies, and an error in either one ends the result with that error.
                    return distributeKey + "COM.REDS.DIDI" + billKey;
                }
            });
    }

    @Override
    public Observable<String> fetchSummary() {
        // The credentials come from UserManager when the method is called, not when the Observable
        // is subscribed.
        return com.zhouyou.http.EasyHttp.get(ApiConfig.myGoldPath)
            .params("appVersion", "a2.0.6.0")
            .params("signType", "APP")
            .params("userName", UserManager.getInstance().getUser().getTelephone())
            .params("utoken", UserManager.getInstance().getUser().getAccessToken())
            .execute(String.class);
    }


    @Override
    public Observable<String> summarizeSellers(SearchSellerParams searchSellerParams) {
        HttpParams params = new HttpParams();
        params.put(searchSellerParams.urlParamsMap);
        // This GET is unsigned, and every urlParamsMap entry becomes a query parameter.
        return com.zhouyou.http.EasyHttp.get(ApiConfig.rewardDataPath)
            .params(params)
            .execute(String.class);
    }
}
