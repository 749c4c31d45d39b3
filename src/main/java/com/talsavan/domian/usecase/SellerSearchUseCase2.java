/*
 * Passes the SearchSellerParams held in Params to SellerDetailApi.searchSellers and emits the
 * String stream it returns.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.SellerDetailApi;
import com.talsavan.domian.bean.SearchSellerParams;
import io.reactivex.Observable;

public class SellerSearchUseCase2 extends UseCase<String, SellerSearchUseCase2.Params> {

    SellerDetailApi repository;
    public SellerSearchUseCase2(SellerDetailApi repository) {
        this.repository = repository;
    }

    /**
     * A null Params throws NullPointerException; a null searchParams goes to the repository
     * unchanged.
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

        /**
         * Same as new Params(sub); nothing is checked.
         */
        public static Params of(SearchSellerParams sub) {
            return new Params(sub);
        }
    }
}
