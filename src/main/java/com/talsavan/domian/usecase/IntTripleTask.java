/*
 * Passes three ints, unchanged and in the order first, second, third, to the repository's
 * fetchInRange and exposes the resulting string stream through UseCase.execute.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.RangeApi;

public class IntTripleTask extends UseCase<String, IntTripleTask.Params> {
    RangeApi repository;

    public IntTripleTask(RangeApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        return repository.fetchInRange(params.first, params.second, params.third);
    }

    public static final class Params {
        /**
         * Public and non-final, so they can be changed after of and before execute;
         * buildObservable reads whatever values they hold at that moment.
         */
        public int first, second, third;

        public Params(int first, int second, int third) {
            this.first = first;
            this.second = second;
            this.third = third;
        }

        public static Params of(int first, int second, int third) {
            return new Params(first, second, third);
        }
    }
}
