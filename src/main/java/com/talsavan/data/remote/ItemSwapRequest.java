package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.repository.RangeApi;
import com.zhouyou.http.EasyHttp;

import io.reactivex.Observable;

/**
 * Moves an item within a shop. The current and target ids are sent as origin and target.
 */
public class ItemSwapRequest implements RangeApi {
    @Override
    public Observable<String> fetchInRange(int currentToId, int moveToId, int shopId) {
        // The ints are converted to decimal strings because the request parameters take strings.
        return EasyHttp.c(ApiConfig.ITEM_SWAP_URL)
                .b("originSItemsId", String.valueOf(currentToId))
                .b("targetSItemsId", String.valueOf(moveToId))
                .b("shopId", String.valueOf(shopId))
                .a(true)
                .execute(String.class);

    }
}
