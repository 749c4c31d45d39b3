/*
 * Exposes SellerCountApi.fetchCount as a use case with no input; the Void argument is ignored, so
 * null is passed.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.SellerCountApi;

public class SellerSummaryUseCase extends UseCase<String, Void> {

    SellerCountApi repository;

    public SellerSummaryUseCase(SellerCountApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Void params) {
        return repository.fetchCount();
    }
}
