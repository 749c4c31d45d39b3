/*
 * Runs a seller search through SellerShareApi.searchSellers with the SearchSellerParams carried in
 * Params, returning its String stream.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.SellerShareApi;
import com.talsavan.domian.bean.SearchSellerParams;
import io.reactivex.Observable;

public class SellerRankUseCase extends UseCase<String, SellerRankUseCase.Params> {

    SellerShareApi repository;
    public SellerRankUseCase(SellerShareApi repository) {
        this.repository = repository;
    }

    /**
     * Field access on a null Params throws NullPointerException; a null search object is forwarded
     * unchanged.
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
         * Shorthand for the constructor; searchParams is stored without checks.
         */
        public static Params of(SearchSellerParams searchParams) {
            return new Params(searchParams);
        }
    }
}
