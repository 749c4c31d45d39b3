/*
 * Groups four calls that share SearchSellerParams: a signed GET to the marketing telephone path,
 * signed POSTs to the minister detail and minister telephone paths, and a signed multipart POST of
 * uploaded material ids for shop error feedback. The first three copy every map entry into
 * HttpParams, and the last builds its body with buildErrorImageBody. All four read
 * params.urlParamsMap, so params must be non-null.
 */
package com.talsavan.data.remote;

import android.text.TextUtils;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.bean.MultiUploadModel;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerSuperApi;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.model.HttpParams;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SellerMultiRequest implements SellerSuperApi {
    @Override
    public Observable<String> searchSellers(SearchSellerParams params) {
        HttpParams httpParams = new HttpParams();
        httpParams.put(params.urlParamsMap);
        return EasyHttp.get(ApiConfig.marketingTelPath)
                .sign(true)
                .params(httpParams)
                .execute(String.class);
    }

    @Override
    public Observable<String> loadSellers(SearchSellerParams params) {
        HttpParams httpParams = new HttpParams();
        httpParams.put(params.urlParamsMap);
        return EasyHttp.post(ApiConfig.ministerDetailPath)
                .sign(true)
                .params(httpParams)
                .execute(String.class);
    }

    @Override
    public Observable<String> syncSellers(SearchSellerParams params) {
        HttpParams httpParams = new HttpParams();
        httpParams.put(params.urlParamsMap);
        return EasyHttp.post(ApiConfig.ministerTelPath)
                .sign(true)
                .params(httpParams)
                .execute(String.class);
    }

    @Override
    public Observable<String> searchSellersWithUploads(SearchSellerParams params, List<MultiUploadModel.UploadResultListBean> uploadResultList) {
        // The body is built before the request, so a null upload list or null params fails here at
        // call time rather than on subscription.
        return EasyHttp.post(ApiConfig.shopErrorFeedbackPath)
                .sign(true)
                .requestBody(buildErrorImageBody(uploadResultList, params)).execute(String.class);
    }

    /**
     * Built error uploaded image request body.
     */
    private static RequestBody buildErrorImageBody(List<MultiUploadModel.UploadResultListBean> uploadResultList, SearchSellerParams params) {
        MultipartBody.Builder builder = new MultipartBody.Builder();

        // ---- Add non-empty material ids into multipart
        for (MultiUploadModel.UploadResultListBean uploadResultBean : uploadResultList) {
            // Only the materialId of each upload result is sent. Null or empty ids are skipped, so
            // results without an id add nothing.
            String materialId = uploadResultBean.materialId;
            if (!TextUtils.isEmpty(materialId)) {
                builder.addFormDataPart("shopErrorIamge[]", materialId);
            }
        }
        // --- Add other single key-values into multipart
        for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
            // Map entries go in unfiltered, after all of the image parts.
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        }
        // If no material id survives and the map is empty, build() throws IllegalStateException,
        // because the multipart body has no parts.
        return builder.build();
    }
}
