/*
 * Exposes BannerApi.fetchAll as a use case. EmptyParams carries nothing and buildObservable never
 * reads it, so null is accepted.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.BannerApi;

public class SellerListUseCase extends UseCase<String, SellerListUseCase.EmptyParams> {

    BannerApi repository;

    public SellerListUseCase(BannerApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(EmptyParams emptyParams) {
        return repository.fetchAll();
    }


    public static final class EmptyParams {

    }
}
