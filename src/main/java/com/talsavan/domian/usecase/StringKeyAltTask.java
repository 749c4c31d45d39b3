/*
 * Fetches by a single string key from the key repository, returning fetchByKey's stream for
 * UseCase.execute.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.KeyApi;

public class StringKeyAltTask extends UseCase<String, StringKeyAltTask.Params> {
    KeyApi repository;

    public StringKeyAltTask(KeyApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        return repository.fetchByKey(params.key);
    }

    public static final class Params {
        /**
         * No validation is done, so the repository receives exactly the string given to of or the
         * constructor.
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
