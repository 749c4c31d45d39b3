/*
 * Forwards a pair of strings to the pair cache repository's fetchByPair; execute null-checks the
 * observer, builds this stream and tracks the subscription.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.PairCacheApi;

public class StringPairDraftTask extends UseCase<String, StringPairDraftTask.Params> {
    PairCacheApi repository;

    public StringPairDraftTask(PairCacheApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        return repository.fetchByPair(params.first, params.second);
    }

    public static final class Params {
        /**
         * Private and set only by the constructor, so a Params never changes after it is made.
         */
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
