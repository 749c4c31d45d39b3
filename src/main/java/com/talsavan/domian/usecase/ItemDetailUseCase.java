/*
 * Passes the itemId held in Params to ShopTokenApi.fetchByKey and emits the resulting String; the
 * private repository is set only by the constructor.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.ShopTokenApi;
import io.reactivex.Observable;

public class ItemDetailUseCase extends UseCase<String, ItemDetailUseCase.Params> {

    private ShopTokenApi repository;

    public ItemDetailUseCase(ShopTokenApi itemDetailApi) {
        this.repository = itemDetailApi;
    }

    /**
     * A null Params throws NullPointerException when its field is read.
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

        /**
         * Equivalent to new Params(id); the qualified name changes nothing.
         */
        public static ItemDetailUseCase.Params of(String id) {
            return new ItemDetailUseCase.Params(id);
        }
    }
}
