/*
 * Sends two String keys, first and second, to PairQueryApi.fetchByPair and emits its String
 * result.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.PairQueryApi;
import io.reactivex.Observable;

public class ItemPairUseCase extends UseCase<String, ItemPairUseCase.Params> {

    PairQueryApi repository;
    public ItemPairUseCase(PairQueryApi repository) {
        this.repository = repository;
    }

    /**
     * Keys go in stored order, first then second; a null Params throws NullPointerException.
     */
    @Override
    Observable<String> buildObservable(Params params) {
        return repository.fetchByPair(params.first, params.second);
    }

    public final static class Params {

        private String first;
        private String second;

        public Params(String first, String second) {
            this.first = first;
            this.second = second;
        }

        /**
         * of(a, b) sets first = a and second = b, so swapping the arguments swaps the keys.
         */
        public static Params of(String first, String second) {
            return new Params(first, second);
        }
    }
}
