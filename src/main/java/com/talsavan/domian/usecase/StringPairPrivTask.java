/*
 * Sends two strings to the pair auth repository's fetchByPair and returns that string stream,
 * which UseCase.execute subscribes the observer to.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.PairAuthApi;

public class StringPairPrivTask extends UseCase<String, StringPairPrivTask.Params> {
    private PairAuthApi repository;

    public StringPairPrivTask(PairAuthApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        // A null Params fails here inside execute, after the observer has passed its null check
        // but before any subscription exists.
        return repository.fetchByPair(params.first, params.second);
    }

    public static final class Params {
        private String first, second;

        public Params(String first, String second) {
            this.first = first;
            this.second = second;
        }

        public static Params of(String first, String second) {
            return new Params(first, second);
        }
    }
}
