/*
 * Forwards a pair of String keys from Params to PairFilterApi.fetchByPair and returns that String
 * stream.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.PairFilterApi;
import io.reactivex.Observable;

public class PairFetchV2UseCase extends UseCase<String, PairFetchV2UseCase.Params> {

    PairFilterApi repository;

    public PairFetchV2UseCase(PairFilterApi repository) {
        this.repository = repository;
    }

    /**
     * first is passed before second; reading the fields of a null Params throws
     * NullPointerException.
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
         * Keeps argument order: of(x, y) gives first = x and second = y, and nulls are stored
         * without checks.
         */
        public static Params of(String first, String second) {
            return new Params(first, second);
        }
    }
}
