package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.data.user.UserManager;
import com.talsavan.domian.bean.SearchSellerParams;
import com.zhouyou.http.model.HttpParams;

import io.reactivex.b.c_2;
import io.reactivex.k;

/**
 * Groups several seller count and promotion requests, each emitting the raw response string.
 */
public class SellerInfoApi implements com.talsavan.domian.repository.SellerCountApi {

    @Override
    public k<String> fetchCount() {
        // Takes no parameters, so the request depends only on the configured builder chain.
        return com.zhouyou.http.a_2.c(ApiConfig.myMinisterCardPath)
            .a(true)
            .a(String.class);
    }

    @Override
    public k<String> countSellers(SearchSellerParams searchSellerParams) {
        // The caller's URL parameter map becomes the whole parameter set of the card edit request.
        HttpParams params = new HttpParams();
        params.put(searchSellerParams.urlParamsMap);
        return com.zhouyou.http.a_2.c(ApiConfig.editMyMinisterCardPath)
            .a(params)
            .a(true)
            .a(String.class);
    }


    /**
     * Not part of the interface; totalSellers uses it as the second half of its zipped result.
     */
    public k<String> getSellerStatus() {
        return com.zhouyou.http.a_2.b(ApiConfig.promotionNumPath)
            .a(true)
            .a(String.class);
    }


    @Override
    public k<String> fetchTotal() {
        return com.zhouyou.http.a_2.b(ApiConfig.myPromotionPath)
            .a(true)
            .a(String.class);
    }


    /**
     * Supplies the first half of the totalSellers result, using the caller's URL parameters.
     */
    public k<String> getSellerStatusByParams(SearchSellerParams searchSellerParams) {
        HttpParams params = new HttpParams();
        params.put(searchSellerParams.urlParamsMap);
        return com.zhouyou.http.a_2.b(ApiConfig.ministerDataPath)
            .a(true)
            .a(params)
            .a(String.class);
    }


    /**
     * The marker separates the two responses, so whatever splits this string must use the same
     * marker and order: status-by-params first, then plain status.
     */
    @Override
    public k<String> totalSellers(SearchSellerParams searchSellerParams) {
        // Both responses are joined into one string around a fixed marker
        return k.zip(getSellerStatusByParams(searchSellerParams), getSellerStatus(),
            new c_2<String, String, String>() {
                @Override
                public String a(String distributeKey, String billKey) {
                    // For example, "A" and "B" become "ACOM.REDS.DIDIB". If either request fails,
                    // zip emits the error instead.
                    return distributeKey + "COM.REDS.DIDI" + billKey;
                }
            });
    }

    @Override
    public k<String> fetchSummary() {
        // User name and token are read from the current user when the request is built, so a later
        // login change does not affect it.
        return com.zhouyou.http.a_2.b(ApiConfig.myGoldPath)
            .b("appVersion", "a2.0.6.0")
            .b("signType", "APP")
            .b("userName", UserManager.getInstance().getUser().getTelephone())
            .b("utoken", UserManager.getInstance().getUser().getAccessToken())
            .a(String.class);
    }


    @Override
    public k<String> summarizeSellers(SearchSellerParams searchSellerParams) {
        HttpParams params = new HttpParams();
        params.put(searchSellerParams.urlParamsMap);
        // The caller's URL parameters are the only request parameters added here.
        return com.zhouyou.http.a_2.b(ApiConfig.rewardDataPath)
            .a(params)
            .a(String.class);
    }
}
