/*
 * Looks up a single key, the userId in Params, through MessageApi.fetchByKey and emits the String
 * it returns.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.MessageApi;
import io.reactivex.Observable;

public class FollowStateUseCase extends UseCase<String, FollowStateUseCase.Params> {

    MessageApi repository;
    public FollowStateUseCase(MessageApi repository) {
        this.repository = repository;
    }

    /**
     * Dereferences params, so a null Params throws NullPointerException; a null userId is passed
     * through as is.
     */
    @Override
    Observable<String> buildObservable(Params params) {
        return repository.fetchByKey(params.userId);
    }

    public final static class Params {

        private String userId;

        public Params(String userId) {
            this.userId = userId;
        }

        public static Params of(String userId) {
            return new Params(userId);
        }
    }
}
