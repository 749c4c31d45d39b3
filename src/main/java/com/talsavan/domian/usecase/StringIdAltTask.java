/*
 * Looks up one string key through the shop key lookup repository's fetchByKey; execute null-checks
 * the observer and subscribes it to that stream.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.ShopKeyLookupApi;

public class StringIdAltTask extends UseCase<String, StringIdAltTask.Params> {
    ShopKeyLookupApi repository;

    public StringIdAltTask(ShopKeyLookupApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        return repository.fetchByKey(params.key);
    }

    public static final class Params {
        private String key;

        public Params(String key) {
            this.key = key;
        }

        /**
         * Stores the key as given, so a null key reaches fetchByKey unchanged.
         */
        public static Params of(String key) {
            return new Params(key);
        }
    }
}
