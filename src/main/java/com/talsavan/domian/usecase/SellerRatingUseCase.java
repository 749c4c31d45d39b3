/*
 * Runs SellerCountApi.totalSellers with the wrapped SearchSellerParams and returns that Observable
 * unchanged.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerCountApi;

public class SellerRatingUseCase extends UseCase<String, SellerRatingUseCase.Params> {

    SellerCountApi repository;

    public SellerRatingUseCase(SellerCountApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        // Same repository type as SellerCountUseCase and SellerSummaryUseCase, but this calls
        // totalSellers with search input; a null Params throws NullPointerException.
        return repository.totalSellers(params.sellerParams);
    }

    public static final class Params {
        SearchSellerParams sellerParams;

        public Params(SearchSellerParams sellerParams) {
            this.sellerParams = sellerParams;
        }

        public static Params of(SearchSellerParams sellerParams) {
            return new Params(sellerParams);
        }
    }
}
