/*
 * Connects SellerListApi to the UseCase base: buildObservable unwraps the SearchSellerParams
 * carried by ListParams and returns the Observable from searchSellers untouched.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerListApi;

import io.reactivex.Observable;

public class SellerListUseCase2 extends UseCase<String, SellerListUseCase2.ListParams> {

    SellerListApi repository;

    public SellerListUseCase2(SellerListApi repository) {
        this.repository = repository;
    }

    @Override
    Observable<String> buildObservable(ListParams listParams) {
        return repository.searchSellers(listParams.params);
    }

    public static final class ListParams {

        /**
         * Holds the caller's SearchSellerParams reference rather than a copy, so any change made
         * to that object before buildObservable runs is what searchSellers receives.
         */
        SearchSellerParams params;

        public ListParams(SearchSellerParams params) {
            this.params = params;
        }

        public static ListParams of(SearchSellerParams params) {
            return new ListParams(params);
        }

    }

}
