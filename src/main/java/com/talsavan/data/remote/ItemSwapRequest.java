/*
 * Posts a signed request naming the origin and target item ids and the shop id. Each int is
 * converted to decimal text, and the raw response String is emitted.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.repository.RangeApi;
import com.zhouyou.http.EasyHttp;

import io.reactivex.Observable;

public class ItemSwapRequest implements RangeApi {
    @Override
    public Observable<String> fetchInRange(int currentToId, int moveToId, int shopId) {
        return EasyHttp.post(ApiConfig.dragSItemsPath)
                .params("originSItemsId", String.valueOf(currentToId))
                .params("targetSItemsId", String.valueOf(moveToId))
                .params("shopId", String.valueOf(shopId))
                .sign(true)
                .execute(String.class);

    }
}
