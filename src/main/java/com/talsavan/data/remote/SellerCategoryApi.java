/*
 * Fetches the collected-shop list by unsigned GET. Every entry of the search parameters'
 * urlParamsMap is sent as a request parameter, and the raw response is emitted.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.bean.SearchSellerParams;
import com.zhouyou.http.model.HttpParams;

import io.reactivex.Observable;

public class SellerCategoryApi implements com.talsavan.domian.repository.SellerCloseApi {
    @Override
    public Observable<String> searchSellers(SearchSellerParams selectedFlattenFamily) {
        HttpParams params = new HttpParams();
        params.put(selectedFlattenFamily.urlParamsMap);
        return com.zhouyou.http.EasyHttp.get(ApiConfig.myCollectShopPath)
            .params(params)
            .execute(String.class);
    }
}
