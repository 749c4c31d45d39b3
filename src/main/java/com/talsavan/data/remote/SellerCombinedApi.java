/*
 * Builds several cached GET and POST requests and combines them with Observable.zip, passing on
 * the material-list body. The search parameters' urlParamsMap feeds only the material request. Its
 * city and cid entries decide whether a home-page ad request and a region request join the
 * city-list and hardware-list requests. Zip pairs the first item of each source, so the result
 * waits for every request, and any failing source fails the whole result.
 */
package com.talsavan.data.remote;

import android.text.TextUtils;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.bean.SearchSellerParams;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.model.HttpParams;

import io.reactivex.functions.Function3;
import io.reactivex.Observable;

public class SellerCombinedApi implements com.talsavan.domian.repository.SellerStatsApi {
    @Override
    public Observable<String> searchSellers(SearchSellerParams searchSellerParams) {
        HttpParams params = new HttpParams();
        params.put(searchSellerParams.urlParamsMap);
        // The city-list and hardware-list requests take no search parameters. Each uses a fixed
        // cache key, onlyRemoteMode and a one-week lifetime.
        final Observable<String> cityListObservable = com.zhouyou.http.EasyHttp.get(ApiConfig.openedCityListPath)
            .cacheKey(ApiConfig.openedCityListPath)
            .cacheMode(ApiConfig.onlyRemoteMode)
            .cacheTime(604800L)
            .execute(String.class);
        final Observable<String> hardwareObservable = com.zhouyou.http.EasyHttp.get(ApiConfig.searchHardwareListPath)
            .cacheKey(ApiConfig.searchHardwareListPath)
            .cacheMode(ApiConfig.onlyRemoteMode)
            .cacheTime(604800L)
            .execute(String.class);
        // The material list has a five-minute cache (300 seconds) in FIRSTREMOTE mode, stored on
        // disk through SerializableDiskConverter. Its single path key is shared by all parameter
        // sets.
        final Observable<String> materialObservable = com.zhouyou.http.EasyHttp.get(ApiConfig.appMaterialListPath)
            .params(params)
            .cacheTime(300L)
            .cacheKey(ApiConfig.appMaterialListPath)
            .cacheMode(CacheMode.FIRSTREMOTE)
            .cacheDiskConverter(new com.zhouyou.http.cache.converter.SerializableDiskConverter())
            .execute(String.class);
        // TextUtils.isEmpty treats null and "" alike. For example, if city is set but cid is
        // empty, the three-source zip is taken and neither city-scoped request is made.
        String city = searchSellerParams.urlParamsMap.get("city");
        String cid = searchSellerParams.urlParamsMap.get("cid");
        // Only the material list response is returned; the other requests just refresh their caches
        if (TextUtils.isEmpty(city) || TextUtils.isEmpty(cid)) {
            return Observable.zip(materialObservable, cityListObservable, hardwareObservable,
                new Function3<String, String, String, String>() {
                    @Override
                    public String apply(String s, String s2, String s3) {
                        return s;
                    }
                });
        } else {
            return Observable.zip(materialObservable, cityListObservable, hardwareObservable,
                com.zhouyou.http.EasyHttp.post(ApiConfig.homePageAdListPath)
                    .cacheKey(ApiConfig.homePageAdListPath + city)
                    .cacheMode(ApiConfig.onlyRemoteMode).cacheTime(604800L).params("city", city).execute(String.class),
                com.zhouyou.http.EasyHttp.get(ApiConfig.openedCityRegionPath)
                    .params("cid", cid)
                    .cacheKey(ApiConfig.openedCityRegionPath + cid)
                    .cacheMode(ApiConfig.onlyRemoteMode)
                    .cacheTime(604800L)
                    .execute(String.class),
                new io.reactivex.functions.Function5<String, String, String, String, String, String>() {
                    @Override
                    public String apply(String s, String s1, String s2, String s3, String s4) {
                        return s;
                    }
                });
        }
    }
}
