/*
 * Exposes ReceiptApi.fetchAll as a use case. The EmptyParams argument carries no data and is never
 * read, so null is accepted.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.ReceiptApi;

public class SellerClearCacheUseCase extends UseCase<String, SellerClearCacheUseCase.EmptyParams> {
    private ReceiptApi repository;

    public SellerClearCacheUseCase(ReceiptApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(EmptyParams emptyParams) {
        return repository.fetchAll();
    }


    public static final class EmptyParams {

    }
}
