/*
 * Requests home-page data. searchSellers forwards every entry of the search parameters to the
 * ad-list GET, while loadSellers fires three requests and merges their bodies into one String.
 * Both methods read params.urlParamsMap, so params must be non-null.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerBatchPageApi;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.model.HttpParams;

import io.reactivex.Observable;
import io.reactivex.functions.Function3;

public class SellerAdCombiner implements SellerBatchPageApi {
    @Override
    public Observable<String> searchSellers(SearchSellerParams params) {
        HttpParams httpParams = new HttpParams();
        httpParams.put(params.urlParamsMap);
        return EasyHttp.get(ApiConfig.homePageAdListPath)
                .params(httpParams)
                .execute(String.class);
    }

    @Override
    public Observable<String> loadSellers(SearchSellerParams params) {
        // The city comes from the same map, so the two ad requests share the shop-list request's
        // city value. A missing key yields null.
        String currentCity = params.urlParamsMap.get("city");
        HttpParams httpParams = new HttpParams();
        httpParams.put(params.urlParamsMap);

        // The shop-list request is created first but passed to zip last, so its body ends the
        // combined result.
        Observable<String> groupShopListObservable = EasyHttp.post(ApiConfig.homePageShopListPath)
                .params(httpParams)
                .execute(String.class);

        Observable<String> groupChainObservable = EasyHttp.get(ApiConfig.homePageAdListPath)
                .params("adType", "1")
                .params("city", currentCity)
                .execute(String.class);

        Observable<String> groupSingleObservable = EasyHttp.get(ApiConfig.homePageAdListPath)
                .params("adType", "2")
                .params("city", currentCity)
                .execute(String.class);

        // Joins the three responses with a fixed separator
        Observable<String> zipObservable = Observable.zip(groupChainObservable, groupSingleObservable, groupShopListObservable, new Function3<String, String, String, String>() {
            @Override
            public String apply(String chainShopList, String singleShopList, String shopList) {
                // Parts follow zip's argument order. For responses A, B and C the result is A, the
                // separator, B, the separator, then C. zip emits only once all three requests have
                // succeeded, and an error from any one of them fails the whole result.
                return chainShopList + "COM.REDS.DIDI" + singleShopList + "COM.REDS.DIDI" + shopList;
            }
        });
        return zipObservable;
    }
}
