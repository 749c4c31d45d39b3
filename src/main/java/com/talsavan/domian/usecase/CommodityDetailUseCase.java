/*
 * Unlike the String-typed use cases alongside it, this one emits ShopGetCommodityDetailBean:
 * buildObservable passes the shop id and commodity id from Params to
 * CommodityDetailApi.fetchCommodityDetail and returns that observable.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.CommodityDetailApi;
import com.talsavan.domian.bean.ShopGetCommodityDetailBean;
import io.reactivex.Observable;

public class CommodityDetailUseCase extends UseCase<ShopGetCommodityDetailBean, CommodityDetailUseCase.Params> {

    CommodityDetailApi repository;
    public CommodityDetailUseCase(CommodityDetailApi repository) {
        this.repository = repository;
    }

    /**
     * A null Params throws NullPointerException on field access; null ids are forwarded unchanged.
     */
    @Override
    Observable<ShopGetCommodityDetailBean> buildObservable(Params params) {
        return repository.fetchCommodityDetail(params.shopId, params.commodityId);
    }

    public final static class Params {

        private String shopId, commodityId;
        public Params(String shopId,  String commodityId) {
            this.shopId = shopId;
            this.commodityId = commodityId;
        }

        /**
         * Same as the constructor; shopId comes first, and since both are Strings a swapped call
         * still compiles.
         */
        public static Params of(String shopId, String commodityId) {
            return new Params(shopId, commodityId);
        }
    }
}
