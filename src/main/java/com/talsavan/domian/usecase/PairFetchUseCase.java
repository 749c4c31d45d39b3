/*
 * Sends the two String keys held in Params to PairLookupApi.fetchByPair and emits the String it
 * returns.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.PairLookupApi;
import io.reactivex.Observable;

public class PairFetchUseCase extends UseCase<String, PairFetchUseCase.Params> {

    PairLookupApi repository;
    public PairFetchUseCase(PairLookupApi repository) {
        this.repository = repository;
    }

    /**
     * Argument order is first then second, as stored; a null Params throws NullPointerException.
     */
    @Override
    Observable<String> buildObservable(Params params) {
        return repository.fetchByPair(params.first, params.second);
    }

    public final static class Params {

        private String first;
        private String second;

        public Params(String first, String second) {
            this.first = first;
            this.second = second;
        }

        /**
         * of(a, b) stores a as first and b as second, so reversing the call reverses the lookup
         * keys.
         */
        public static Params of(String first, String second) {
            return new Params(first, second);
        }
    }
}
