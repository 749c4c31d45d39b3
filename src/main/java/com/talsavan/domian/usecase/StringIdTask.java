/*
 * Passes one string key to the shop key repository's fetchByKey and exposes the resulting stream
 * for UseCase.execute to subscribe to.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.ShopKeyApi;

public class StringIdTask extends UseCase<String, StringIdTask.Params> {
    ShopKeyApi repository;

    public StringIdTask(ShopKeyApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        // Runs inside execute after the observer check, so a null Params fails here.
        return repository.fetchByKey(params.key);
    }

    public static final class Params {
        private String key;

        public Params(String key) {
            this.key = key;
        }

        public static Params of(String key) {
            return new Params(key);
        }
    }
}
