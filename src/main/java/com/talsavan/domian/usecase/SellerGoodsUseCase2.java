/*
 * Forwards the SearchSellerParams from Params to SellerOpenApi.searchSellers and emits the String
 * stream it returns.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.SellerOpenApi;
import com.talsavan.domian.bean.SearchSellerParams;
import io.reactivex.Observable;

public class SellerGoodsUseCase2 extends UseCase<String, SellerGoodsUseCase2.Params> {

    SellerOpenApi repository;

    public SellerGoodsUseCase2(SellerOpenApi repository) {
        this.repository = repository;
    }

    /**
     * A null Params throws NullPointerException here; a null searchParams passes straight to the
     * repository.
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
         * Same as calling the constructor; nothing is checked.
         */
        public static Params of(SearchSellerParams searchParams) {
            return new Params(searchParams);
        }
    }
}
