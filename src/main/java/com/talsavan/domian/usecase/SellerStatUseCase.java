/*
 * Runs a seller search via SellerMediaApi.searchSellers using the SearchSellerParams in Params,
 * emitting the String stream it returns.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.SellerMediaApi;
import com.talsavan.domian.bean.SearchSellerParams;
import io.reactivex.Observable;

public class SellerStatUseCase extends UseCase<String, SellerStatUseCase.Params> {

    SellerMediaApi repository;
    public SellerStatUseCase(SellerMediaApi repository) {
        this.repository = repository;
    }

    /**
     * A null Params throws NullPointerException on field access; a null search object is forwarded
     * as is.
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
         * Shorthand for the constructor, with no validation of sub.
         */
        public static Params of(SearchSellerParams sub) {
            return new Params(sub);
        }
    }
}
