/*
 * Unlike most seller use cases here, this one calls SellerPairApi.loadSellers, passing the
 * SearchSellerParams from Params and emitting its String result.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.SellerPairApi;
import com.talsavan.domian.bean.SearchSellerParams;
import io.reactivex.Observable;

public class SellerOrderListUseCase extends UseCase<String, SellerOrderListUseCase.Params> {

    SellerPairApi repository;

    public SellerOrderListUseCase(SellerPairApi repository) {
        this.repository = repository;
    }

    /**
     * A null Params throws NullPointerException on field access; a null searchParams is forwarded
     * unchanged.
     */
    @Override
    Observable<String> buildObservable(Params params) {
        return repository.loadSellers(params.searchParams);
    }

    public final static class Params {

        private SearchSellerParams searchParams;

        public Params(SearchSellerParams searchParams) {
            this.searchParams = searchParams;
        }

        /**
         * Shorthand for the constructor; searchParams is stored without checks.
         */
        public static Params of(SearchSellerParams searchParams) {
            return new Params(searchParams);
        }
    }
}
