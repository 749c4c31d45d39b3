/*
 * Runs SellerBatchPageApi.loadSellers for the SearchSellerParams wrapped in Params, handing back
 * the repository's Observable unchanged.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerBatchPageApi;

public class FindSellerUseCase extends UseCase<String, FindSellerUseCase.Params> {
    private SellerBatchPageApi repository;

    public FindSellerUseCase(SellerBatchPageApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        // Reading params.sellerParams means a null Params fails with NullPointerException before
        // any load starts.
        return repository.loadSellers(params.sellerParams);
    }

    public static final class Params {
        public SearchSellerParams sellerParams;

        public Params(SearchSellerParams sellerParams) {
            this.sellerParams = sellerParams;
        }

        /**
         * Same result as the constructor; the parameters object is kept by reference, not copied.
         */
        public static Params of(SearchSellerParams sellerParams) {
            return new Params(sellerParams);
        }
    }
}
