/*
 * Copies every entry of the search parameters into HttpParams and sends them as an unsigned GET to
 * the app material list path, emitting the raw response String.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerSearchApi2;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.model.HttpParams;

import io.reactivex.Observable;

public class SellerSearchQuery implements SellerSearchApi2 {
    @Override
    public Observable<String> searchSeller(SearchSellerParams params) {
        HttpParams httpParams = new HttpParams();
        httpParams.put(params.urlParamsMap);
        return EasyHttp.get(ApiConfig.appMaterialListPath).params(httpParams).execute(String.class);
    }
}
