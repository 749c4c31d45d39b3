/*
 * Runs a seller search through SellerStatsApi.searchSellers with the SearchSellerParams held in
 * Params, emitting its String result.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.SellerStatsApi;
import com.talsavan.domian.bean.SearchSellerParams;
import io.reactivex.Observable;

public class ProductSearchUseCase extends UseCase<String, ProductSearchUseCase.Params> {

    SellerStatsApi repository;
    public ProductSearchUseCase(SellerStatsApi repository) {
        this.repository = repository;
    }

    /**
     * A null Params throws NullPointerException here.
     */
    @Override
    Observable<String> buildObservable(Params params) {
        return repository.searchSellers(params.searchParams);
    }

    public final static class Params {
        /**
         * Package access, not private: other classes in this package can read or replace it after
         * construction.
         */
        SearchSellerParams searchParams;
        public Params(SearchSellerParams searchParams) {
            this.searchParams = searchParams;
        }

        public static Params of(SearchSellerParams sub) {
            return new Params(sub);
        }
    }
}
