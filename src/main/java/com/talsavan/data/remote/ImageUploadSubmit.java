/*
 * Posts a signed multipart body to the shop add-artificer path holding the material ids from
 * earlier uploads plus the caller's form parameters, and returns the raw reply string.
 */
package com.talsavan.data.remote;

import android.text.TextUtils;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.bean.MultiUploadModel;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.UploadApi;
import com.zhouyou.http.EasyHttp;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ImageUploadSubmit implements UploadApi {
    @Override
    public Observable<String> uploadSellers(List<MultiUploadModel.UploadResultListBean> uploadFileResultsBeans, SearchSellerParams params) {
        return EasyHttp.post(ApiConfig.shopAddArtificerPath)
                .requestBody(buildImagesBody(uploadFileResultsBeans, params))
                .sign(true)
                .execute(String.class);
    }

    /**
     * Called while uploadSellers builds the request, so the body is fixed at call time; both the
     * result list and urlParamsMap must be non-null or building it throws.
     */
    private static RequestBody buildImagesBody(List<MultiUploadModel.UploadResultListBean> uploadFileResultsBeans, SearchSellerParams params) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // Each non-empty materialId becomes one images[] part in list order; results without an id
        // are skipped, so a list of three where one has no id sends two parts.
        for (MultiUploadModel.UploadResultListBean model : uploadFileResultsBeans) {
            if (!TextUtils.isEmpty(model.materialId))
                builder.addFormDataPart("images[]", model.materialId);
        }

        // Map entries follow the image parts as plain form fields; if the map is empty and no id
        // was added, OkHttp's build() throws because a multipart body needs at least one part.
        for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet())
            builder.addFormDataPart(entry.getKey(), entry.getValue());
        return builder.build();
    }
}
