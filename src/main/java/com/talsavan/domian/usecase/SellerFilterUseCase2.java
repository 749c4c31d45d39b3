/*
 * Sends the SearchSellerParams carried by Params to SellerPlanApi.searchSellers and emits the
 * String result of that search.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.SellerPlanApi;
import com.talsavan.domian.bean.SearchSellerParams;
import io.reactivex.Observable;

public class SellerFilterUseCase2 extends UseCase<String, SellerFilterUseCase2.Params> {

    SellerPlanApi repository;

    public SellerFilterUseCase2(SellerPlanApi repository) {
        this.repository = repository;
    }

    /**
     * Field access on a null Params throws NullPointerException; a null searchParams is forwarded
     * as is.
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
         * Shorthand for the constructor; sub is stored without validation.
         */
        public static Params of(SearchSellerParams sub) {
            return new Params(sub);
        }
    }
}
