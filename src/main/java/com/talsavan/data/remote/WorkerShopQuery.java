/*
 * Posts a signed multipart body that lists worker ids with optional hide and delete flags for one
 * shop, and emits the raw response String. fetchByQuad builds that body with buildWorkerBody
 * before the request is created.
 */
package com.talsavan.data.remote;

import android.text.TextUtils;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.repository.QuadQueryApi;
import com.zhouyou.http.EasyHttp;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class WorkerShopQuery implements QuadQueryApi {
    @Override
    public Observable<String> fetchByQuad(List<String> workerIds, String shopId, String isHide, String isDel) {

        RequestBody workerShopBody = buildWorkerBody(workerIds, shopId, isHide, isDel);
        return EasyHttp.post(ApiConfig.updateWorkerHideDelPath)
                .sign(true)
                .requestBody(workerShopBody)
                .execute(String.class);
    }

    private static RequestBody buildWorkerBody(List<String> workerIds, String shopId, String isHide, String isDel) {

        MultipartBody.Builder builder = new MultipartBody.Builder();
        if (workerIds != null && workerIds.size() > 0) {
            // Each worker id becomes its own workerIds[] part. A null or empty list adds none.
            for (String workerId : workerIds) {
                builder.addFormDataPart("workerIds[]", workerId);
            }
        }
        // A null or empty flag is omitted rather than sent blank. The delete flag goes out under
        // the key IsDel as written.
        if (!TextUtils.isEmpty(isHide)) {
            builder.addFormDataPart("isHide", isHide);
        }
        if (!TextUtils.isEmpty(isDel)) {
            builder.addFormDataPart("IsDel", isDel);
        }
        // shopId is added unconditionally and last, which gives build() at least one part even
        // when there are no ids or flags.
        builder.addFormDataPart("shopId", shopId);
        return builder.build();
    }
}
