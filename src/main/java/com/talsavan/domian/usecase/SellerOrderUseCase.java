/*
 * Forwards three strings to ShopTripleApi.fetchByTriple as first, second, third and returns its
 * Observable untouched.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.ShopTripleApi;

public class SellerOrderUseCase extends UseCase<String, SellerOrderUseCase.Params> {

    /**
     * Public and non-final, so the repository can be replaced from outside after construction.
     */
    public ShopTripleApi repository;

    public SellerOrderUseCase(ShopTripleApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        // None of the three values is checked here; nulls or empty strings reach the repository
        // unchanged.
        return repository.fetchByTriple(params.first, params.second, params.third);
    }

    public static final class Params {
        private String first;
        private String second;
        private String third;


        public Params(String first, String second, String third) {
            this.first = first;
            this.second = second;
            this.third = third;
        }

        public static Params of(String first, String second, String third) {
            return new Params(first, second, third);
        }
    }

}
