/*
 * Exposes LogoutApi.fetchAll as a use case; the empty Params type holds no data and is never read,
 * so null is accepted.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.LogoutApi;

public class SellerHistoryUseCase extends UseCase<String, SellerHistoryUseCase.Params> {

    private LogoutApi repository;

    public SellerHistoryUseCase(LogoutApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        return repository.fetchAll();
    }

    public static final class Params {
    }

}
