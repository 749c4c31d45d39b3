/*
 * Adapts CityApi to the generic UseCase base: buildObservable takes the key out of a KeyParams
 * holder and hands it to fetchByKey, returning that Observable unchanged.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.CityApi;

import io.reactivex.Observable;

public class CityUseCase extends UseCase<String, CityUseCase.KeyParams> {

    CityApi repository;

    public CityUseCase(CityApi repository) {
        this.repository = repository;
    }

    @Override
    Observable<String> buildObservable(KeyParams keyParams) {
        return repository.fetchByKey(keyParams.key);
    }

    /**
     * Holds the key exactly as given, null included, with no checks; of does nothing but call the
     * constructor.
     */
    public static final class KeyParams {

        String key;

        public KeyParams(String key) {
            this.key = key;
        }

        public static KeyParams of(String key) {
            return new KeyParams(key);
        }
    }
}
