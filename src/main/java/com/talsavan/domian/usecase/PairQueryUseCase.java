/*
 * Bridges PairEntryApi into the UseCase base: buildObservable reads both keys from a TwoKeyParams
 * and forwards them to fetchByPair, returning that Observable as is.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.PairEntryApi;

import io.reactivex.Observable;

public class PairQueryUseCase extends UseCase<String, PairQueryUseCase.TwoKeyParams> {

    private PairEntryApi repository;

    public PairQueryUseCase(PairEntryApi repository) {
        this.repository = repository;
    }

    @Override
    Observable<String> buildObservable(TwoKeyParams twoKeyParams) {
        // firstKey fills the first fetchByPair argument and secondKey the second; both are passed
        // through unchecked, so a null key reaches the repository as null.
        return repository.fetchByPair(twoKeyParams.firstKey, twoKeyParams.secondKey);
    }

    public static final class TwoKeyParams {

        private String firstKey;
        private String secondKey;

        public TwoKeyParams(String firstKey, String secondKey) {
            this.firstKey = firstKey;
            this.secondKey = secondKey;
        }

        public static TwoKeyParams of(String firstKey, String secondKey) {
            return new TwoKeyParams(firstKey, secondKey);
        }

    }

}
