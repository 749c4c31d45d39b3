/*
 * Passes the noteId from Params to AddressApi.fetchByKey and emits the String result of that
 * lookup.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.AddressApi;
import io.reactivex.Observable;

public class NoteDetailUseCase extends UseCase<String, NoteDetailUseCase.Params> {

    AddressApi repository;

    public NoteDetailUseCase(AddressApi repository) {
        this.repository = repository;
    }

    /**
     * Reading params.noteId throws NullPointerException if Params is null; a null noteId is
     * forwarded unchanged.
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
