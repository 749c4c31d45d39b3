/*
 * Posts a shop's exterior and lobby image ids as a signed multipart body, together with the
 * caller's form parameters. The left list goes out under exteriorImage[] and the right list under
 * lobbyImage[], each after all map entries.
 */
package com.talsavan.data.remote;

import android.text.TextUtils;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.bean.MultiUploadModel;
import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.UploadListApi;
import com.zhouyou.http.EasyHttp;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ShopImagesSubmit implements UploadListApi {
    @Override
    public Observable<String> uploadPairSellers(List<MultiUploadModel.UploadResultListBean> leftUploadFileResultsBeans,
                                                List<MultiUploadModel.UploadResultListBean> rightUploadFileResultsBeans,
                                                SearchSellerParams params) {
        return EasyHttp.post(ApiConfig.shopOperateImagePath)
                .sign(true)
                .requestBody(buildExteriorLobbyBody(leftUploadFileResultsBeans, rightUploadFileResultsBeans, params))
                .execute(String.class);
    }

    /**
     * Runs while uploadPairSellers builds the request, before any subscription, so the lists are
     * read at call time.
     */
    private static RequestBody buildExteriorLobbyBody(List<MultiUploadModel.UploadResultListBean> leftUploadFileResultsBeans,
                                                      List<MultiUploadModel.UploadResultListBean> rightUploadFileResultsBeans,
                                                      SearchSellerParams params) {
        MultipartBody.Builder builder = new MultipartBody.Builder();

        // urlParamsMap and both lists must be non-null or building the body throws.
        for (Map.Entry<String, String> entry : params.urlParamsMap.entrySet())
            builder.addFormDataPart(entry.getKey(), entry.getValue());

        // A list of zero or one items sends one empty exteriorImage[] part and no ids, so a single
        // item's id is not sent; with three items, each of them that has a non-empty materialId is
        // sent, in list order.
        if (leftUploadFileResultsBeans.size() <= 1) {
            builder.addFormDataPart("exteriorImage[]", "");
        } else {
            for (MultiUploadModel.UploadResultListBean model : leftUploadFileResultsBeans) {
                if (!TextUtils.isEmpty(model.materialId))
                    builder.addFormDataPart("exteriorImage[]", model.materialId);
            }
        }

        // The lobby list follows the same rule: size 0 or 1 gives one empty lobbyImage[] part,
        // larger lists send each non-empty id in order.
        if (rightUploadFileResultsBeans.size() <= 1) {
            builder.addFormDataPart("lobbyImage[]", "");
        } else {
            for (MultiUploadModel.UploadResultListBean model : rightUploadFileResultsBeans) {
                if (!TextUtils.isEmpty(model.materialId))
                    builder.addFormDataPart("lobbyImage[]", model.materialId);
            }
        }

        return builder.build();
    }
}
