/*
 * Runs a seller search via SellerAuthApi.searchSellers using the SearchSellerParams stored in
 * Params, emitting its String result.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.SellerAuthApi;
import com.talsavan.domian.bean.SearchSellerParams;
import io.reactivex.Observable;

public class SellerLiveUseCase extends UseCase<String, SellerLiveUseCase.Params> {

    SellerAuthApi repository;
    public SellerLiveUseCase(SellerAuthApi repository) {
        this.repository = repository;
    }

    /**
     * A null Params throws NullPointerException when the field is read.
     */
    @Override
    Observable<String> buildObservable(Params params) {
        return repository.searchSellers(params.searchParams);
    }

    public final static class Params {

        /**
         * Package access, so other classes in this package can read or reassign it after the
         * Params is built.
         */
        SearchSellerParams searchParams;
        public Params(SearchSellerParams searchParams) {
            this.searchParams = searchParams;
        }

        public static Params of(SearchSellerParams param) {
            return new Params(param);
        }
    }
}
