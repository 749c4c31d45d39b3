/*
 * Sends the SearchSellerParams held in Params to SellerSyncApi.searchSellers and emits the String
 * stream that comes back.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.SellerSyncApi;
import com.talsavan.domian.bean.SearchSellerParams;
import io.reactivex.Observable;

public class SellerOrderSearchUseCase extends UseCase<String, SellerOrderSearchUseCase.Params> {

    /**
     * final and private, so the repository given to the constructor is the only one this use case
     * ever uses.
     */
    private final SellerSyncApi repository;

    public SellerOrderSearchUseCase(SellerSyncApi repository) {
        this.repository = repository;
    }

    /**
     * A null Params throws NullPointerException when its field is read.
     */
    @Override
    Observable<String> buildObservable(Params params) {
        return repository.searchSellers(params.searchParams);
    }

    public final static class Params {

        private SearchSellerParams searchParams;

        public Params(SearchSellerParams searchParams) {
            this.searchParams = searchParams;
        }

        public static Params of(SearchSellerParams sub) {
            return new Params(sub);
        }
    }
}
