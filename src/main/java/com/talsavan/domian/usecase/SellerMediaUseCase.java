/*
 * Looks up a result by string key through TagApi.fetchByKey and returns the repository's
 * Observable unchanged.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.TagApi;

public class SellerMediaUseCase extends UseCase<String, SellerMediaUseCase.Params> {

    TagApi repository;


    public SellerMediaUseCase(TagApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        return repository.fetchByKey(params.key);
    }

    public static class Params {
        /**
         * Package-private and not final, so other classes in this package can change the key after
         * construction; the value read is whatever it holds when buildObservable runs.
         */
        String key;

        public Params(String key) {
            this.key = key;
        }

        public static Params of(String key) {
            return new Params(key);
        }
    }
}
