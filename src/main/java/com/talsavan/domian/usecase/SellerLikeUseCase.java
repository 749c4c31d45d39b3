/*
 * Looks up a result by string key through SkuApi.fetchByKey and returns that Observable without
 * changes.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.SkuApi;

public class SellerLikeUseCase extends UseCase<String, SellerLikeUseCase.Params> {

    SkuApi repository;

    public SellerLikeUseCase(SkuApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        return repository.fetchByKey(params.key);
    }

    public static final class Params {
        /**
         * Final, so a Params value keeps the key it was built with; null is not rejected.
         */
        private final String key;

        public Params(String key) {
            this.key = key;
        }

        public static Params of(String key) {
            return new Params(key);
        }
    }
}
