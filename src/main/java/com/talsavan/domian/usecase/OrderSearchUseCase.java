/*
 * Runs a seller search: the single SearchSellerParams in Params goes to
 * SellerSubscribeApi.searchSellers, and the String stream it returns is emitted.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.SellerSubscribeApi;
import com.talsavan.domian.bean.SearchSellerParams;
import io.reactivex.Observable;

public class OrderSearchUseCase extends UseCase<String, OrderSearchUseCase.Params> {

    SellerSubscribeApi repository;
    public OrderSearchUseCase(SellerSubscribeApi repository) {
        this.repository = repository;
    }

    /**
     * A null Params throws NullPointerException; a null search object is forwarded as is.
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
         * Shorthand for the constructor, with no checks on sub.
         */
        public static Params of(SearchSellerParams sub) {
            return new Params(sub);
        }
    }
}
