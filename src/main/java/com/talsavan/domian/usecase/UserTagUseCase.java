/*
 * Looks up the userId held in Params through ReviewApi.fetchByKey and emits the resulting String.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.ReviewApi;
import io.reactivex.Observable;

public class UserTagUseCase extends UseCase<String, UserTagUseCase.Params> {

    ReviewApi repository;
    public UserTagUseCase(ReviewApi repository) {
        this.repository = repository;
    }

    /**
     * A null Params throws NullPointerException here.
     */
    @Override
    Observable<String> buildObservable(Params params) {
        return repository.fetchByKey(params.userId);
    }

    public final static class Params {

        /**
         * Package access, so other classes in this package can change the key after construction.
         */
        String userId;

        public Params(String userId) {
            this.userId = userId;
        }

        public static Params of(String userId) {
            return new Params(userId);
        }
    }
}
