/*
 * Posts a signed multipart body that combines a hardware id list with every key-value pair from
 * the search parameters, and emits the raw response String. buildHardwareBody does all of the form
 * encoding for searchSellersByIdList.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerIdListApi;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.model.HttpParams;

import java.util.ArrayList;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SellerHardwareSearch implements SellerIdListApi {

    @Override
    public Observable<String> searchSellersByIdList(SearchSellerParams params, ArrayList<Integer> hardwareList) {
        HttpParams httpParams = new HttpParams();
        httpParams.put(params.urlParamsMap);
        RequestBody hardwareRequestBody = buildHardwareBody(params, hardwareList);
        return  EasyHttp.post(ApiConfig.updateShopDetailPath)
                .requestBody(hardwareRequestBody)
                .sign(true)
                .execute(String.class);
    }


    /**
     * Built hardware request body.
     */
    private static RequestBody buildHardwareBody(SearchSellerParams params, ArrayList<Integer> hardwareList ) {
        MultipartBody.Builder builder = new MultipartBody.Builder();

        // ---- Add hardware id list into multipart
        if (hardwareList != null && hardwareList.size() > 0) {
            for (Integer hardwareId : hardwareList) {
                // Each Integer id becomes a separate hardware[] part as decimal text. A null
                // element becomes the text "null" through String.valueOf(Object).
                builder.addFormDataPart("hardware[]", String.valueOf(hardwareId));
            }
        }

        // --- Add other single key-values into multipart
        for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
            // Map entries are added without null checks, and always after the hardware parts.
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }

        // With no hardware ids and an empty map, build() throws IllegalStateException, because a
        // multipart body needs at least one part.
        return builder.build();
    }

}
