/*
 * Passes the SearchSellerParams from Params to SellerInviteApi.searchSellers and emits the String
 * that search returns.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.SellerInviteApi;
import com.talsavan.domian.bean.SearchSellerParams;
import io.reactivex.Observable;

public class SellerProfileUseCase2 extends UseCase<String, SellerProfileUseCase2.Params> {

    SellerInviteApi repository;
    public SellerProfileUseCase2(SellerInviteApi repository) {
        this.repository = repository;
    }

    /**
     * A null Params throws NullPointerException here; a null searchParams is handed to the
     * repository as is.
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
         * Equivalent to new Params(searchParams), with no validation.
         */
        public static Params of(SearchSellerParams searchParams) {
            return new Params(searchParams);
        }
    }
}
