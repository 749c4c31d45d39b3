/*
 * Sends the SearchSellerParams carried by Params to SellerBadgeApi.searchSellers and emits its
 * String result.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.SellerBadgeApi;
import com.talsavan.domian.bean.SearchSellerParams;
import io.reactivex.Observable;

public class SellerTagUseCase2 extends UseCase<String, SellerTagUseCase2.Params> {

    SellerBadgeApi repository;
    public SellerTagUseCase2(SellerBadgeApi repository) {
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
         * Package access, so other classes in this package can read or replace it after
         * construction.
         */
        SearchSellerParams searchParams;

        public Params(SearchSellerParams searchParams) {
            this.searchParams = searchParams;
        }

        public static Params of(SearchSellerParams searchParams) {
            return new Params(searchParams);
        }
    }
}
