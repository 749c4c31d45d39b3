/*
 * Passes the tagId from Params to ProductApi.fetchByKey and emits the String returned by that
 * lookup.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.ProductApi;
import io.reactivex.Observable;

public class TagDetailUseCase extends UseCase<String, TagDetailUseCase.Params> {

    ProductApi repository;

    public TagDetailUseCase(ProductApi repository) {
        this.repository = repository;
    }

    /**
     * A null Params throws NullPointerException on field access; a null or empty tagId is
     * forwarded unchanged.
     */
    @Override
    Observable<String> buildObservable(Params params) {
        return repository.fetchByKey(params.tagId);
    }

    public final static class Params {

        private String tagId;

        public Params(String tagId) {
            this.tagId = tagId;
        }

        public static Params of(String id) {
            return new Params(id);
        }
    }
}
