/*
 * Requests one commodity's detail by shop id and commodity id as a signed GET; the library parses
 * the reply straight into ShopGetCommodityDetailBean instead of returning a raw string, so a reply
 * that does not fit that bean surfaces as an error on the Observable.
 */
package com.talsavan.data.remote;

import com.talsavan.data.config.ApiConfig;
import com.talsavan.domian.bean.ShopGetCommodityDetailBean;
import com.talsavan.domian.repository.CommodityDetailApi;
import com.zhouyou.http.EasyHttp;

import io.reactivex.Observable;

public class CommodityDetailFetch implements CommodityDetailApi {
    @Override
    public Observable<ShopGetCommodityDetailBean> fetchCommodityDetail(String shopId, String commodityId) {
        return EasyHttp.get(ApiConfig.shopCommodityDetailManagePath)
                .sign(true)
                .params("shopId", shopId)
                .params("commodityId", commodityId)
                .execute(ShopGetCommodityDetailBean.class);
    }
}
