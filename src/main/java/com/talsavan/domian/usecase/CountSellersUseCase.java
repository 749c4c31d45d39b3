/*
 * Runs SellerBatchApi.removeSellers as a use case. buildObservable unpacks the SearchSellerParams
 * held in Params and returns the repository's Observable exactly as received, adding no operators.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerBatchApi;

public class CountSellersUseCase extends UseCase<String, CountSellersUseCase.Params> {
    SellerBatchApi repository;

    public CountSellersUseCase(SellerBatchApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        // A null Params throws NullPointerException here, before the repository is reached; a null
        // sellerParams inside it is passed on as is.
        return repository.removeSellers(params.sellerParams);
    }


    public static final class Params {
        public SearchSellerParams sellerParams;

        public Params(SearchSellerParams searchSellerParams) {
            this.sellerParams = searchSellerParams;
        }

        public static Params of(SearchSellerParams searchSellerParams) {
            return new Params(searchSellerParams);
        }
    }
}
