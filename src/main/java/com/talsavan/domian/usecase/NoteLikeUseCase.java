/*
 * Looks up one note id through FavoriteApi.fetchByKey and emits the String that call returns.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.FavoriteApi;
import io.reactivex.Observable;

public class NoteLikeUseCase extends UseCase<String, NoteLikeUseCase.Params> {

    FavoriteApi repository;
    public NoteLikeUseCase(FavoriteApi repository) {
        this.repository = repository;
    }

    /**
     * A null Params throws NullPointerException on field access; a null or empty noteId is passed
     * to the repository as given.
     */
    @Override
    Observable<String> buildObservable(Params params) {
        return repository.fetchByKey(params.noteId);
    }

    public final static class Params {

        private String noteId;

        public Params(String noteId) {
            this.noteId = noteId;
        }

        public static Params of(String id) {
            return new Params(id);
        }
    }
}
