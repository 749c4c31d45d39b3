/*
 * Sends a signed multipart POST that lists image ids to delete, new image entries to add, and
 * extra form fields from SearchSellerParams. fetchSellerPairs first builds the body with
 * buildImageBody, then hands it to EasyHttp and emits the raw response String.
 */
package com.talsavan.data.remote;

import android.text.TextUtils;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerPairListApi;
import com.zhouyou.http.EasyHttp;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ImageUpdateRequest implements SellerPairListApi {

    @Override
    public Observable<String> fetchSellerPairs(List<String> deleteList,
                                      List<String> imageUriList,
                                      SearchSellerParams params) {
        // The body is built eagerly, so all encoding happens at call time, before anything
        // subscribes.
        RequestBody imageRequestBody = buildImageBody(deleteList, imageUriList, params);
        return EasyHttp.post(ApiConfig.editArtificerImagePath)
                .sign(true)
                .requestBody(imageRequestBody)
                .execute(String.class);
    }

    /**
     * Built image update request body.
     */
    private static RequestBody buildImageBody(List<String> deleteList, List<String> imageUriList, SearchSellerParams params) {
        MultipartBody.Builder builder = new MultipartBody.Builder();

        // ---- Filter delete image id into multipart
        if (deleteList != null && deleteList.size() > 0) {
            for (String imageId : deleteList) {
                // Null or empty ids are skipped, so a delete list holding only blanks adds no
                // delImages[] part.
                if (!TextUtils.isEmpty(imageId)) {
                    builder.addFormDataPart("delImages[]", imageId);
                }
            }
        }

        // ---- Filter new image into multipart
        if (imageUriList != null && imageUriList.size() > 0) {
            for (String imageId : imageUriList) {
                if (!TextUtils.isEmpty(imageId)) {
                    // The same rule applies to new images: each kept entry becomes its own
                    // newImages[] part, with the name repeated.
                    builder.addFormDataPart("newImages[]", imageId);
                }
            }
        }

        if (params != null) {
            for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet()) {
                // Entries with a null key or a null value are left out rather than sent.
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
        }

        // If every input was null or empty, no part was added, and OkHttp's
        // MultipartBody.Builder.build() throws IllegalStateException for a body with no parts.
        return builder.build();

    }
}
