/*
 * Hands one string key to the token repository's fetchByKey; execute subscribes the observer and
 * adds the disposable to the shared container.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.TokenApi;

public class StringKeyTask extends UseCase<String, StringKeyTask.Params> {
    TokenApi repository;

    public StringKeyTask(TokenApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        return repository.fetchByKey(params.key);
    }

    public static final class Params {
        /**
         * Set once in the constructor and never changed by this class.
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
