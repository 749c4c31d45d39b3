/*
 * Runs SellerCheckApi.searchSellers for the SearchSellerParams inside Params and hands back the
 * repository's Observable without operators.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerCheckApi;

public class SellerStatusUseCase extends UseCase<String, SellerStatusUseCase.Params> {

    private SellerCheckApi repository;

    public SellerStatusUseCase(SellerCheckApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        // Reading the field first means a null Params fails with NullPointerException and no
        // search starts.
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
