/*
 * Exposes ConfigApi.fetchAll as a use case with no input; the Void argument is never read, so
 * callers pass null.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.ConfigApi;

public class FetchAllSellersUseCase extends UseCase<String, Void> {

    ConfigApi repository;

    public FetchAllSellersUseCase(ConfigApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Void aVoid) {
        return repository.fetchAll();
    }
}
