/*
 * Runs SellerTagApi.searchSellers for the SearchSellerParams inside Params and returns the
 * resulting Observable as received.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerTagApi;

public class SellerBlockUseCase extends UseCase<String, SellerBlockUseCase.Params> {

    private SellerTagApi repository;

    public SellerBlockUseCase(SellerTagApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        // Reading the field first means a null Params throws NullPointerException before any
        // search.
        return repository.searchSellers(params.sellerParams);
    }

    public static final class Params {
        private SearchSellerParams sellerParams;

        public Params(SearchSellerParams sellerParams) {
            this.sellerParams = sellerParams;
        }

        public static Params of(SearchSellerParams sellerParams) {
            return new Params(sellerParams);
        }
    }
}
