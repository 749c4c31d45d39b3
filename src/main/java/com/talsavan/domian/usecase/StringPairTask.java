/*
 * Hands a pair of strings to the pair token repository's fetchByPair and exposes the resulting
 * stream through UseCase.execute and dispose.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.PairTokenApi;

public class StringPairTask extends UseCase<String, StringPairTask.Params> {
    PairTokenApi repository;

    public StringPairTask(PairTokenApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        // Nothing is added to the stream here, so threading and error handling are whatever
        // fetchByPair's Observable provides.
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
