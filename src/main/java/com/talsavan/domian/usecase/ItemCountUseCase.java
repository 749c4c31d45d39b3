/*
 * Fetches by one key: the itemId from Params goes to OrderApi.fetchByKey, and its String stream is
 * returned.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.OrderApi;
import io.reactivex.Observable;

public class ItemCountUseCase extends UseCase<String, ItemCountUseCase.Params> {

    OrderApi repository;
    public ItemCountUseCase(OrderApi repository) {
        this.repository = repository;
    }

    /**
     * A null Params throws NullPointerException here; an empty or null itemId is handed to the
     * repository as is.
     */
    @Override
    Observable<String> buildObservable(Params params) {
        return repository.fetchByKey(params.itemId);
    }

    public final static class Params {

        private String itemId;
        public Params(String itemId) {
            this.itemId = itemId;
        }

        public static Params of(String id) {
            return new Params(id);
        }
    }
}
