/*
 * Passes the SearchSellerParams in Params to SellerLevelApi.searchSellers and returns the String
 * stream of that search.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.SellerLevelApi;
import com.talsavan.domian.bean.SearchSellerParams;
import io.reactivex.Observable;

public class SellerNoteUseCase2 extends UseCase<String, SellerNoteUseCase2.Params> {

    SellerLevelApi repository;
    public SellerNoteUseCase2(SellerLevelApi repository) {
        this.repository = repository;
    }

    /**
     * Reading the field of a null Params throws NullPointerException.
     */
    @Override
    Observable<String> buildObservable(Params params) {
        return repository.searchSellers(params.searchParams);
    }

    public final static class Params {

        /**
         * Package access rather than private, so other classes in this package may replace it
         * after construction.
         */
        SearchSellerParams searchParams;
        public Params(SearchSellerParams searchParams) {
            this.searchParams = searchParams;
        }

        public static Params of(SearchSellerParams s) {
            return new Params(s);
        }
    }
}
