/*
 * Exposes SellerCountApi.fetchTotal as a use case with no input; the Void argument is ignored, so
 * null is passed.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.SellerCountApi;

public class SellerCountUseCase extends UseCase<String, Void> {

    SellerCountApi repository;

    public SellerCountUseCase(SellerCountApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Void aVoid) {
        return repository.fetchTotal();
    }
}
