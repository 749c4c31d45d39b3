/*
 * Passes the SearchSellerParams held in Params to SellerGoodsApi.searchSellers and returns that
 * call's String stream.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.SellerGoodsApi;
import com.talsavan.domian.bean.SearchSellerParams;
import io.reactivex.Observable;

public class SellerFansUseCase extends UseCase<String, SellerFansUseCase.Params> {

    SellerGoodsApi repository;

    public SellerFansUseCase(SellerGoodsApi repository) {
        this.repository = repository;
    }

    /**
     * A null Params throws NullPointerException on field access; a null search object goes to the
     * repository unchanged.
     */
    @Override
    Observable<String> buildObservable(Params params) {
        return repository.searchSellers(params.searchParams);
    }

    public final static class Params {

        private SearchSellerParams searchParams;

        public Params(SearchSellerParams searchParams) {
            this.searchParams = searchParams;
        }

        /**
         * Equivalent to new Params(sub), with no checks.
         */
        public static Params of(SearchSellerParams sub) {
            return new Params(sub);
        }
    }
}
