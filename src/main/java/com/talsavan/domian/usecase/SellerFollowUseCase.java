/*
 * Fetches by a long id through TimeApi.fetchById, returning that Observable unchanged.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.TimeApi;

public class SellerFollowUseCase extends UseCase<String, SellerFollowUseCase.Params> {

    TimeApi repository;

    public SellerFollowUseCase(TimeApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        return repository.fetchById(params.id);
    }

    public static final class Params {
        /**
         * A primitive, so it can never be null; any long value, including 0 or negative, is passed
         * through unchecked.
         */
        private long id;

        public Params(long id) {
            this.id = id;
        }

        public static Params of(long id) {
            return new Params(id);
        }
    }

}
