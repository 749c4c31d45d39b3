/*
 * Posts a commodity's detail text, an operation type and an optional commodity id as a multipart
 * form to the release path. No sign(true) is set; instead the current user's telephone and access
 * token are written into the body as userName and utoken, next to fixed appVersion and signType
 * fields.
 */
package com.talsavan.data.remote;

import android.text.TextUtils;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.data.user.UserManager;
import com.talsavan.domian.repository.TripleTokenApi;
import com.zhouyou.http.EasyHttp;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CommodityDetailSubmit implements TripleTokenApi {
    @Override
    public Observable<String> fetchByTriple(String comDetail, String operationType, String comId) {
        return EasyHttp.post(ApiConfig.shopReleaseCommodityPath)
                .requestBody(buildCommodityBody(comDetail, operationType, comId))
                .execute(String.class);
    }

    /**
     * Runs while fetchByTriple builds the request, before anyone subscribes, so the user fields
     * are read at call time rather than when the request is sent.
     */
    private static RequestBody buildCommodityBody(String comDetail, String operationType, String comId) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.addFormDataPart("commodityDetail", comDetail);
        builder.addFormDataPart("operateType", operationType);
        // commodityId is left out when null or empty, so a call without an id sends only the other
        // five fields.
        if (!TextUtils.isEmpty(comId))
            builder.addFormDataPart("commodityId", comId);

        builder.addFormDataPart("appVersion", "a2.0.6.0");
        builder.addFormDataPart("signType", "APP");
        // Both identity fields come from UserManager's current user, so a user must be set there
        // before this is called or the body cannot be built.
        builder.addFormDataPart("userName", UserManager.getInstance().getUser().getTelephone());
        builder.addFormDataPart("utoken", UserManager.getInstance().getUser().getAccessToken());
        return builder.build();
    }
}
