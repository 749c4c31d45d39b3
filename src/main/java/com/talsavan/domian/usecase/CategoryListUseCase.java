/*
 * Returns CouponApi.fetchAll() as the use case's String stream; the empty Params type only fills
 * the generic slot.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.CouponApi;
import io.reactivex.Observable;

public class CategoryListUseCase extends UseCase<String, CategoryListUseCase.Params> {

    CouponApi repository;

    public CategoryListUseCase(CouponApi repository) {
        this.repository = repository;
    }

    /**
     * params is not read, so null is accepted.
     */
    @Override
    Observable<String> buildObservable(Params params) {
        return repository.fetchAll();
    }

    public final static class Params {

    }
}
