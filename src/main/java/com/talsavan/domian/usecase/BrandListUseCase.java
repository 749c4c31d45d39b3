/*
 * Emits the String from MenuApi.fetchAll(); Params holds nothing because the call takes no
 * arguments.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.MenuApi;
import io.reactivex.Observable;

public class BrandListUseCase extends UseCase<String, BrandListUseCase.Params> {

    MenuApi repository;

    public BrandListUseCase(MenuApi repository) {
        this.repository = repository;
    }

    /**
     * Because params is unused, callers may pass null or a fresh empty Params.
     */
    @Override
    Observable<String> buildObservable(Params params) {
        return repository.fetchAll();
    }

    public final static class Params {

    }
}
