package com.talsavan.data.remote;

import android.text.TextUtils;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.bean.SearchSellerParams;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.model.HttpParams;

import io.reactivex.b.i;
import io.reactivex.k;

/**
 * Requests several lists together and emits only the material list response.
 */
public class SellerCombinedApi implements com.talsavan.domian.repository.SellerStatsApi {
    @Override
    public k<String> searchSellers(SearchSellerParams searchSellerParams) {
        HttpParams params = new HttpParams();
        params.put(searchSellerParams.urlParamsMap);
        // Cached under its plain path, so every caller shares one city list entry.
        final k<String> cityListObservable = com.zhouyou.http.a_2.b(ApiConfig.openedCityListPath)
            .a(ApiConfig.openedCityListPath)
            .a(ApiConfig.cacheMode)
            .a(604800L)
            .a(String.class);
        // Also cached under its plain path, shared by all callers regardless of parameters.
        final k<String> hardwareObservable = com.zhouyou.http.a_2.b(ApiConfig.searchHardwareListPath)
            .a(ApiConfig.searchHardwareListPath)
            .a(ApiConfig.cacheMode)
            .a(604800L)
            .a(String.class);
        // Only this request carries the caller's parameters, and its cache key is the plain path,
        // so different parameters share one cache entry.
        final k<String> materialObservable = com.zhouyou.http.a_2.b(ApiConfig.appMaterialListPath)
            .a(params)
            .a(300L)
            .a(ApiConfig.appMaterialListPath)
            .a(CacheMode.FIRSTREMOTE)
            .a(new com.zhouyou.http.cache.a.a_2())
            .a(String.class);
        // Either value may be missing from the map; both are required before the city-specific
        // requests are added.
        String city = searchSellerParams.urlParamsMap.get("city");
        String cid = searchSellerParams.urlParamsMap.get("cid");
        // Only the material list response is returned; the other requests just refresh their caches
        if (TextUtils.isEmpty(city) || TextUtils.isEmpty(cid)) {
            // With no city or no cid, only the three shared requests are combined.
            return k.zip(materialObservable, cityListObservable, hardwareObservable,
                new i<String, String, String, String>() {
                    @Override
                    public String a(String s, String s2, String s3) {
                        // Only the first argument, the material response, is kept.
                        return s;
                    }
                });
        } else {
            // With both values present, the home page ad list and the city region list are added,
            // each cached under a key with city or cid appended.
            return k.zip(materialObservable, cityListObservable, hardwareObservable,
                com.zhouyou.http.a_2.c(ApiConfig.homePageAdListPath)
                    .a(ApiConfig.homePageAdListPath + city)
                    .a(ApiConfig.cacheMode).a(604800L).b("city", city).a(String.class),
                com.zhouyou.http.a_2.b(ApiConfig.openedCityRegionPath)
                    .b("cid", cid)
                    .a(ApiConfig.openedCityRegionPath + cid)
                    .a(ApiConfig.cacheMode)
                    .a(604800L)
                    .a(String.class),
                new io.reactivex.b.k<String, String, String, String, String, String>() {
                    @Override
                    public String a(String s, String s1, String s2, String s3, String s4) {
                        // Still only the material response is returned; an error in any of the
                        // five requests fails the whole result.
                        return s;
                    }
                });
        }
    }
}
