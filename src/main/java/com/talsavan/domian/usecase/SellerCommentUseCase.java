/*
 * Unlike the searchSellers use cases, this one calls SellerBatchApi.syncSellers with the
 * SearchSellerParams from Params and emits its String result.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.SellerBatchApi;
import com.talsavan.domian.bean.SearchSellerParams;
import io.reactivex.Observable;

public class SellerCommentUseCase extends UseCase<String, SellerCommentUseCase.Params> {

    SellerBatchApi repository;
    public SellerCommentUseCase(SellerBatchApi repository) {
        this.repository = repository;
    }

    /**
     * A null Params throws NullPointerException; a null searchParams is forwarded as given.
     */
    @Override
    Observable<String> buildObservable(Params params) {
        return repository.syncSellers(params.searchParams);
    }

    public final static class Params {

        private SearchSellerParams searchParams;
        public Params(SearchSellerParams searchParams) {
            this.searchParams = searchParams;
        }

        /**
         * Shorthand for the constructor, storing searchParams without checks.
         */
        public static Params of(SearchSellerParams searchParams) {
            return new Params(searchParams);
        }
    }
}
