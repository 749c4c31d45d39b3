/*
 * Emits the String result of VersionApi.fetchAll(); nothing is parameterised, so Params has no
 * fields.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.VersionApi;
import io.reactivex.Observable;

public class HotSearchUseCase extends UseCase<String, HotSearchUseCase.Params> {

    VersionApi repository;

    public HotSearchUseCase(VersionApi repository) {
        this.repository = repository;
    }

    /**
     * params goes unused, so null is fine.
     */
    @Override
    Observable<String> buildObservable(Params params) {
        return repository.fetchAll();
    }

    public final static class Params {

    }
}
