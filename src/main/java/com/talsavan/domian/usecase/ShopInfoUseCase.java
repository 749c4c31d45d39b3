package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.StartupApi;
import io.reactivex.Observable;

/**
 * Use case that fetches all data from StartupApi. The repository field is public and can be
 * swapped.
 */
public class ShopInfoUseCase extends UseCase<String, ShopInfoUseCase.Params> {

    public StartupApi repository;

    public ShopInfoUseCase(StartupApi repository) {
        this.repository = repository;
    }

    @Override
    Observable<String> buildObservable(Params params) {
        // params is ignored, so no input affects the request.
        return repository.fetchAll();
    }

    public final static class Params {

    }
}
