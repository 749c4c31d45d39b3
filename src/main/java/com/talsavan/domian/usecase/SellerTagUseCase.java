/*
 * Looks up a result by string key through KeywordApi.fetchByKey and returns that Observable
 * unchanged.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.KeywordApi;

public class SellerTagUseCase extends UseCase<String, SellerTagUseCase.Params> {

    KeywordApi repository;

    public SellerTagUseCase(KeywordApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        return repository.fetchByKey(params.key);
    }

    public static final class Params {
        /**
         * Set only through the constructor or of; null and empty keys are accepted and passed on.
         */
        private String key;

        public Params(String key) {

            this.key = key;
        }

        public static Params of(String key) {
            return new Params(key);
        }
    }
}
