/*
 * Exposes SettingApi.fetchAll() as a use case with no arguments; its Params class is empty.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.SettingApi;
import io.reactivex.Observable;

public class CouponListUseCase extends UseCase<String, CouponListUseCase.Params> {

    SettingApi repository;
    public CouponListUseCase(SettingApi repository) {
        this.repository = repository;
    }

    /**
     * The argument is ignored, so passing null causes no error here.
     */
    @Override
    Observable<String> buildObservable(Params params) {
        return repository.fetchAll();
    }

    public final static class Params {

    }
}
