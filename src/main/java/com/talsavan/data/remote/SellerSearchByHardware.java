/*
 * Searches the home page shop list by posting an unsigned multipart body that holds the caller's
 * parameters plus one hardware[] part per selected hardware id.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerIdsApi;
import com.zhouyou.http.EasyHttp;

import java.util.Map;
import java.util.Set;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SellerSearchByHardware implements SellerIdsApi {

    @Override
    public Observable<String> searchSellersByIds(SearchSellerParams params, Set<Integer> selectedHardWareSet) {
        return EasyHttp.post(ApiConfig.homePageShopListPath)
                .requestBody(buildHardwareBody(params, selectedHardWareSet))
                .execute(String.class);
    }

    private static RequestBody buildHardwareBody(SearchSellerParams params, Set<Integer> selectedHardWareSet) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // urlParamsMap must be non-null; each entry becomes a plain form field ahead of the
        // hardware parts.
        for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }

        // A null or empty set adds no hardware[] parts; for the set {3, 7} two parts with values
        // "3" and "7" are added, in the set's own iteration order.
        if (null != selectedHardWareSet && selectedHardWareSet.size() > 0) {
            for (Integer hardware : selectedHardWareSet) {
                builder.addFormDataPart("hardware[]", String.valueOf(hardware));
            }
        }

        // With an empty map and no hardware ids there are no parts, and OkHttp's build() throws
        // because a multipart body needs at least one.
        return builder.build();
    }
}
