/*
 * Looks up a result by string key through CategoryApi.fetchByKey, handing back that Observable as
 * is.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.CategoryApi;

public class SellerNoteUseCase extends UseCase<String, SellerNoteUseCase.Params> {

    CategoryApi repository;

    public SellerNoteUseCase(CategoryApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        return repository.fetchByKey(params.key);
    }

    public static final class Params {
        /**
         * Public and mutable, so callers can reassign the key after of; buildObservable reads the
         * current value.
         */
        public String key;

        public Params(String key) {
            this.key = key;
        }

        public static Params of(String key) {
            return new Params(key);
        }
    }

}
