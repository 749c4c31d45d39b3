/*
 * Looks up a result by string key through RegionApi.fetchByKey and returns the repository's
 * Observable as received.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.RegionApi;

public class SellerTokenUseCase extends UseCase<String, SellerTokenUseCase.Params> {

    RegionApi repository;

    public SellerTokenUseCase(RegionApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        return repository.fetchByKey(params.key);
    }

    public static final class Params {
        /**
         * Set only through the constructor or of; nothing checks it for null or emptiness before
         * the lookup.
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
