/*
 * Hands three strings to the triple token repository's fetchByTriple and returns its stream, which
 * UseCase.execute subscribes the observer to and tracks until dispose.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.TripleTokenApi;

public class TripleStringTask extends UseCase<String, TripleStringTask.Params> {
    TripleTokenApi repository;

    public TripleStringTask(TripleTokenApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        // Fields are read when execute runs, in the same first, second, third order the
        // constructor stores them.
        return repository.fetchByTriple(params.first, params.second, params.third);
    }

    public static final class Params {
        private String first, second, third;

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
