/*
 * Runs SellerMarkApi.searchSellers for the SearchSellerParams held in Params and returns the
 * repository's Observable without operators.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerMarkApi;

public class SellerProfileUseCase extends UseCase<String, SellerProfileUseCase.Params> {

    /**
     * Public and non-final, so outside code can swap it and change what the next buildObservable
     * calls.
     */
    public SellerMarkApi repository;

    public SellerProfileUseCase(SellerMarkApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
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
