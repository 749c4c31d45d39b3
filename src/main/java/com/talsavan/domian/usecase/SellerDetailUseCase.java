/*
 * Runs SellerBatchApi.searchSellers with the search parameters held in Params and returns that
 * Observable unchanged.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerBatchApi;

public class SellerDetailUseCase extends UseCase<String, SellerDetailUseCase.Params> {
    SellerBatchApi repository;

    public SellerDetailUseCase(SellerBatchApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        // The same repository type backs CountSellersUseCase, but this calls searchSellers; a null
        // Params throws NullPointerException here.
        return repository.searchSellers(params.sellerParams);
    }

    public static final class Params {
        public SearchSellerParams sellerParams;

        public Params(SearchSellerParams sellerParams) {
            this.sellerParams = sellerParams;
        }

        public static Params of(SearchSellerParams sellerParams) {
            return new Params(sellerParams);
        }
    }
}
