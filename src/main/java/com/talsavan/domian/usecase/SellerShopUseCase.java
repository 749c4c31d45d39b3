/*
 * Forwards two strings to PairSortApi.fetchByPair in the order first, second, returning the
 * repository's Observable untouched.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.PairSortApi;

public class SellerShopUseCase extends UseCase<String, SellerShopUseCase.Params> {

    PairSortApi repository;

    public SellerShopUseCase(PairSortApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        // Neither string is validated here, so null or empty values reach the repository as given.
        return repository.fetchByPair(params.first, params.second);
    }

    public static final class Params {
        private String first;
        private String second;


        public Params(String first, String second) {
            this.first = first;
            this.second = second;
        }

        public static Params of(String first, String second) {
            return new Params(first, second);
        }
    }

}
