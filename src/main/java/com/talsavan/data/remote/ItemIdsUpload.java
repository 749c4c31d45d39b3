/*
 * Posts a signed multipart request that carries a shop id and a list of item ids to the
 * delete-items path, and emits the raw response String.
 */
package com.talsavan.data.remote;

import android.text.TextUtils;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.repository.KeyListApi;
import com.zhouyou.http.EasyHttp;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ItemIdsUpload implements KeyListApi {
    @Override
    public Observable<String> fetchByKeyList(String shopId, List<String> itemIds) {
        RequestBody itemIdsBody = buildItemIdsBody(shopId, itemIds);
        return EasyHttp.post(ApiConfig.deleteSItemsPath)
                .requestBody(itemIdsBody)
                .sign(true)
                .execute(String.class);
    }

    private RequestBody buildItemIdsBody(String shopId, List<String> itemIds) {

        MultipartBody.Builder builder = new MultipartBody.Builder();

        // A null or empty shopId is left out of the body.
        if (!TextUtils.isEmpty(shopId)) {
            builder.addFormDataPart("shopId", shopId);
        }
        // ---- Add selected item ids into multipart
        if (itemIds.size() > 0) {
            for (String itemId : itemIds) {
                // Each id becomes its own sItemsIds[] part, in list order. Unlike shopId, the ids
                // are added without an emptiness check.
                builder.addFormDataPart("sItemsIds[]", itemId);
            }
        }
        return builder.build();
    }
}
