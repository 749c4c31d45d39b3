/*
 * Passes two strings, first then second, to the pair search repository's fetchByPair and exposes
 * its stream for UseCase.execute to subscribe to.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.PairSearchApi;

public class StringPairAltTask extends UseCase<String, StringPairAltTask.Params> {
    PairSearchApi repository;

    public StringPairAltTask(PairSearchApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        return repository.fetchByPair(params.first, params.second);
    }

    public static final class Params {
        private String first, second;

        /**
         * Both arguments share one type, so the compiler will not catch them being swapped; the
         * order is carried straight through.
         */
        public Params(String first, String second) {
            this.first = first;
            this.second = second;
        }

        public static Params of(String first, String second) {
            return new Params(first, second);
        }
    }
}
