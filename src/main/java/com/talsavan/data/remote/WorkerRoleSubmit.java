/*
 * Posts to the worker-role management path a signed multipart body with one roleId[] part per tag
 * and the shop id, worker id and worker name taken from the parameter map.
 */
package com.talsavan.data.remote;

import android.text.TextUtils;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerTagListApi;
import com.zhouyou.http.EasyHttp;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class WorkerRoleSubmit implements SellerTagListApi {
    @Override
    public Observable<String> searchSellersByTags(SearchSellerParams params, List<String> tagList) {
        return EasyHttp.post(ApiConfig.shopManageWorkerRolePath)
                .sign(true)
                .requestBody(buildRoleBody(params, tagList))
                .execute(String.class);
    }

    /**
     * Runs while searchSellersByTags builds the request, so tagList and the map are read at call
     * time; both must be non-null.
     */
    private static RequestBody buildRoleBody(SearchSellerParams params, List<String> tagList) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // Each tag becomes a roleId[] part in list order, duplicates included; an empty list adds
        // no role parts.
        if (tagList.size() > 0)
            for (String roleId : tagList) {
                builder.addFormDataPart("roleId[]", roleId);
            }

        // Only these three keys are read, so any other entry in urlParamsMap is not sent.
        String shopId = params.urlParamsMap.get("shopId");
        String workerId = params.urlParamsMap.get("workerId");
        String workerName = params.urlParamsMap.get("workerName");

        // Each field is added only when non-null and non-empty; if all three are missing and
        // tagList is empty, OkHttp's build() throws because a multipart body needs at least one
        // part.
        if (!TextUtils.isEmpty(shopId))
            builder.addFormDataPart("shopId", shopId);
        if (!TextUtils.isEmpty(workerId))
            builder.addFormDataPart("workerId", workerId);
        if (!TextUtils.isEmpty(workerName))
            builder.addFormDataPart("workerName", workerName);

        return builder.build();
    }
}
