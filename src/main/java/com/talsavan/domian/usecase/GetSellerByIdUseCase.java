/*
 * Looks up a result by string key through KeyLookupApi.fetchByKey and returns that Observable
 * without changes.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.KeyLookupApi;

public class GetSellerByIdUseCase extends UseCase<String, GetSellerByIdUseCase.Params> {

    KeyLookupApi repository;

    public GetSellerByIdUseCase(KeyLookupApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        return repository.fetchByKey(params.key);
    }

    public static final class Params {
        /**
         * Private, yet readable by the enclosing use case because it is a nested class; callers
         * can set it only through the constructor or of.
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
