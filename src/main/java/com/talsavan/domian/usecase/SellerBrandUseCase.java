/*
 * Hands the SearchSellerParams from Params to SellerPromoApi.searchSellers and emits the String
 * stream that comes back.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.SellerPromoApi;
import com.talsavan.domian.bean.SearchSellerParams;
import io.reactivex.Observable;

public class SellerBrandUseCase extends UseCase<String, SellerBrandUseCase.Params> {

    SellerPromoApi repository;
    public SellerBrandUseCase(SellerPromoApi repository) {
        this.repository = repository;
    }

    /**
     * Reading the field of a null Params throws NullPointerException; a null searchParams is
     * passed through as is.
     */
    @Override
    Observable<String> buildObservable(Params params) {
        return repository.searchSellers(params.searchParams);
    }

    public final static class Params {

        private SearchSellerParams searchParams;
        public Params(SearchSellerParams searchParams) {
            this.searchParams = searchParams;
        }

        /**
         * Same as new Params(sub); no validation is done.
         */
        public static Params of(SearchSellerParams sub) {
            return new Params(sub);
        }
    }
}
