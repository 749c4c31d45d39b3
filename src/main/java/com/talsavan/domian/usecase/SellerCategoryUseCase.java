/*
 * Exposes LoginApi.fetchAll as a use case; its parameter type carries no data and is never read.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.LoginApi;

public class SellerCategoryUseCase extends UseCase<String, SellerCategoryUseCase.CategoryParams> {

    LoginApi repository;

    public SellerCategoryUseCase(LoginApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(CategoryParams params) {
        return repository.fetchAll();
    }

    /**
     * Non-static and empty, so creating one needs an enclosing use case instance; since
     * buildObservable ignores it, null works too.
     */
    public class CategoryParams {
    }
}
