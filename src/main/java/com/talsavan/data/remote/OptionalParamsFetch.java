/*
 * Fetches the browse evaluation list with an unsigned GET, passing along whatever parameters the
 * caller supplied and returning the raw reply string.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerRefundApi;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.model.HttpParams;

import java.util.LinkedHashMap;

import io.reactivex.Observable;

public class OptionalParamsFetch implements SellerRefundApi {
    @Override
    public Observable<String> searchSellers(SearchSellerParams params) {
        HttpParams httpParams = new HttpParams();
        LinkedHashMap<String,String> paramsMap = params.urlParamsMap;
        // A null map is tolerated here: the request then goes out with an empty HttpParams and no
        // caller parameters.
        if (null != paramsMap)
            httpParams.put(paramsMap);

        return EasyHttp.get(ApiConfig.browseEvaluateListPath)
                .params(httpParams)
                .execute(String.class);
    }
}
