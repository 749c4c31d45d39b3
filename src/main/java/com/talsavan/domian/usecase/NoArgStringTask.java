/*
 * Wraps the shop repository's fetchAll stream as a UseCase with no input; the Void argument can
 * only be null.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.ShopInfoApi;

public class NoArgStringTask extends UseCase<String, Void> {
    ShopInfoApi repository;

    public NoArgStringTask(ShopInfoApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Void params) {
        return repository.fetchAll();
    }
}
