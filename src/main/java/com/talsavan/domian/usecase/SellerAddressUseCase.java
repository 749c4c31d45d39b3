/*
 * Runs SellerPushApi.searchSellers for the SearchSellerParams held in Params and returns the
 * repository's Observable without adding operators.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerPushApi;

public class SellerAddressUseCase extends UseCase<String, SellerAddressUseCase.Params> {

    private SellerPushApi repository;

    public SellerAddressUseCase(SellerPushApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        // A null Params throws NullPointerException on this field read; the repository is not
        // called in that case.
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
