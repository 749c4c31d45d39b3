/*
 * Emits the String that ProfileApi.fetchAll() produces; there are no inputs, so the nested Params
 * class is empty.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.ProfileApi;
import io.reactivex.Observable;

public class AddressListUseCase extends UseCase<String, AddressListUseCase.Params> {

    ProfileApi repository;

    public AddressListUseCase(ProfileApi repository) {
        this.repository = repository;
    }

    /**
     * params is never read, so a null Params is accepted.
     */
    @Override
    Observable<String> buildObservable(Params params) {
        return repository.fetchAll();
    }

    public final static class Params {

    }
}
