/*
 * Runs SellerPairApi.searchSellers with the SearchSellerParams from Params and returns the
 * resulting Observable without changes.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerPairApi;

public class SellerReportUseCase extends UseCase<String, SellerReportUseCase.Params> {

    private SellerPairApi repository;

    public SellerReportUseCase(SellerPairApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(SellerReportUseCase.Params params) {
        // Only the single wrapped parameters object is passed; a null Params throws
        // NullPointerException here.
        return repository.searchSellers(params.sellerParams);
    }

    public static final class Params {
        private SearchSellerParams sellerParams;

        public Params(SearchSellerParams sellerParams) {
            this.sellerParams = sellerParams;
        }

        public static SellerReportUseCase.Params of(SearchSellerParams sellerParams) {
            return new SellerReportUseCase.Params(sellerParams);
        }
    }
}
