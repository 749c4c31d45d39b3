/*
 * Wraps ItemKeyApi for the UseCase base: buildObservable passes the id String held in IdParams to
 * fetchByKey and returns the repository's Observable directly.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.ItemKeyApi;

import io.reactivex.Observable;

public class ProductDetailUseCase2 extends UseCase<String, ProductDetailUseCase2.IdParams> {

    ItemKeyApi repository;

    public ProductDetailUseCase2(ItemKeyApi repository) {
        this.repository = repository;
    }

    @Override
    Observable<String> buildObservable(IdParams idParams) {
        return repository.fetchByKey(idParams.id);
    }

    /**
     * The id is a String, not a number, and is stored without checks; of only calls the
     * constructor.
     */
    public static final class IdParams {

        private String id;

        public IdParams(String id) {
            this.id = id;
        }

        public static IdParams of(String id) {
            return new IdParams(id);
        }

    }

}
