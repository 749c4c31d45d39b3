/*
 * Loads the data for a shop page by firing four requests built from one parameter map and zipping
 * their string replies into a single emission. The first and fourth are unsigned GETs, the second
 * a signed GET and the third a signed POST. loadSellers is separate: it forwards the whole map to
 * the image path as one signed GET.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerPairApi;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.model.HttpParams;

import io.reactivex.Observable;
import io.reactivex.functions.Function4;

public class SellerDashboardFetch implements SellerPairApi {
    @Override
    public Observable<String> searchSellers(SearchSellerParams params) {
        // searchSellers reads only these five keys; a missing key yields null, and any other entry
        // in the map is not sent by any of the four requests.
        String shopId = params.urlParamsMap.get("shopId");
        String pageNum = params.urlParamsMap.get("pageNum");
        String pageSize = params.urlParamsMap.get("pageSize");

        String longitude = params.urlParamsMap.get("longitude");
        String latitude = params.urlParamsMap.get("latitude");

        // zip emits once after each of the four sources has produced its reply; if any request
        // fails, the combined Observable fails and no joined string is emitted.
        return Observable.zip(EasyHttp.get(ApiConfig.browseCommodityListPath)
                        .params("shopId", shopId)
                        .params("pageNum", pageNum)
                        .params("pageSize", pageSize)
                        .execute(String.class),
                EasyHttp.get(ApiConfig.shopDetailBrowsePath)
                        .sign(true)
                        .params("shopId", shopId)
                        .params("longitude", longitude)
                        .params("latitude", latitude)
                        .execute(String.class),
                EasyHttp.post(ApiConfig.artificerHeadImagesPath)
                        .sign(true)
                        .params("shopId", shopId)
                        .params("pageNum", pageNum)
                        .params("pageSize", pageSize)
                        .execute(String.class),
                EasyHttp.get(ApiConfig.browseEvaluateListPath)
                        .params("shopId", shopId)
                        .params("pageNum", pageNum)
                        .params("pageSize", pageSize)
                        .execute(String.class),
                new Function4<String, String, String, String, String>() {
                    // joins the four responses with a fixed separator
                    @Override
                    public String apply(String o1, String o2, String o3, String o4) throws Exception {
                        // The result is o1, separator, o2, separator, o3, separator, o4 in source
                        // order, so splitting on the separator gives commodity list, shop detail,
                        // head images and evaluations as parts 0 to 3; a reply that itself
                        // contains the separator text would shift those parts.
                        return o1 + "COM.REDS.DIDI" + o2 +
                                "COM.REDS.DIDI" + o3 +
                                "COM.REDS.DIDI" + o4;
                    }
                });
    }

    @Override
    public Observable<String> loadSellers(SearchSellerParams params) {
        // Unlike searchSellers, this sends the full map unchanged, so every key the caller set
        // goes into the query.
        HttpParams httpParams = new HttpParams();
        httpParams.put(params.urlParamsMap);

        return EasyHttp.get(ApiConfig.shopXiaoxinImagePath)
                .sign(true)
                .params(httpParams)
                .execute(String.class);
    }
}
