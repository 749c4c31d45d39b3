/*
 * Sends three strings, in the order first, second, third, to the triple sort repository's
 * fetchByTriple and exposes the stream through UseCase.execute.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.TripleSortApi;

public class TripleStringAltTask extends UseCase<String, TripleStringAltTask.Params> {
    TripleSortApi repository;

    public TripleStringAltTask(TripleSortApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        return repository.fetchByTriple(params.first, params.second, params.third);
    }

    public static final class Params {
        private String first, second, third;

        /**
         * All three share one type, so swapped arguments still compile; the order given here is
         * the order fetchByTriple receives.
         */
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
