/*
 * Looks up a String pair, first and second from Params, through PairCouponApi.fetchByPair and
 * emits the result.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.PairCouponApi;
import io.reactivex.Observable;

public class PairSearchUseCase extends UseCase<String, PairSearchUseCase.Params> {

    PairCouponApi repository;

    public PairSearchUseCase(PairCouponApi repository) {
        this.repository = repository;
    }

    /**
     * Keys reach the repository in stored order; a null Params throws NullPointerException here.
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
         * of(a, b) is the constructor with the same order, so a becomes first and b second; no
         * values are checked.
         */
        public static Params of(String first, String second) {
            return new Params(first, second);
        }
    }
}
