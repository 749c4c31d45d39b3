/*
 * Wraps HomeApi.fetchAll() as a use case with no inputs and emits its String result; Params has no
 * fields.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.HomeApi;
import io.reactivex.Observable;

public class BannerListUseCase extends UseCase<String, BannerListUseCase.Params> {

    HomeApi repository;

    public BannerListUseCase(HomeApi repository) {
        this.repository = repository;
    }

    /**
     * params is never read, so null may be passed.
     */
    @Override
    Observable<String> buildObservable(Params params) {
        return repository.fetchAll();
    }

    public final static class Params {

    }
}
