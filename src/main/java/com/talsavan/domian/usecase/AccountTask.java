/*
 * Exposes the repository's fetchSummary stream as a UseCase that takes no input; its Void
 * parameter can only be null.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.SellerCountApi;

public class AccountTask extends UseCase<String, Void> {
    SellerCountApi repository;

    public AccountTask(SellerCountApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Void params) {
        return repository.fetchSummary();
    }
}
