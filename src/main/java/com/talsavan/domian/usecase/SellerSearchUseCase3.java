/*
 * Feeds SellerFilterApi from the UseCase base: buildObservable pulls the SearchSellerParams out of
 * a SearchParams holder and returns the Observable from searchSellers unchanged.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerFilterApi;

import io.reactivex.Observable;

public class SellerSearchUseCase3 extends UseCase<String, SellerSearchUseCase3.SearchParams> {

    SellerFilterApi repository;

    public SellerSearchUseCase3(SellerFilterApi repository) {
        this.repository = repository;
    }

    @Override
    Observable<String> buildObservable(SearchParams searchParams) {
        return repository.searchSellers(searchParams.params);
    }

    public static final class SearchParams {

        /**
         * Final, so a SearchParams keeps pointing at the object given to its constructor, though
         * that object's own contents can still change before the search is built.
         */
        private final SearchSellerParams params;

        public SearchParams(SearchSellerParams params) {
            this.params = params;
        }

        public static SearchParams of(SearchSellerParams params) {
            return new SearchParams(params);
        }

    }

}
