/*
 * Passes the single SearchSellerParams held in Params to SellerGroupApi.searchSellers and emits
 * the String that search returns.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.SellerGroupApi;
import com.talsavan.domian.bean.SearchSellerParams;
import io.reactivex.Observable;

public class ProductDetailUseCase extends UseCase<String, ProductDetailUseCase.Params> {

    SellerGroupApi repository;
    public ProductDetailUseCase(SellerGroupApi repository) {
        this.repository = repository;
    }

    /**
     * A null Params throws NullPointerException on field access; a null searchParams is forwarded
     * unchanged to the repository.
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
         * Shorthand for the constructor; st is stored without checks.
         */
        public static Params of(SearchSellerParams st) {
            return new Params(st);
        }
    }
}
