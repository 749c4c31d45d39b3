/*
 * Runs SellerFeedApi.searchSellers for the SearchSellerParams held in Params and returns that
 * Observable as is.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerFeedApi;

public class SellerSearchUseCase extends UseCase<String, SellerSearchUseCase.Params> {

    SellerFeedApi repository;

    public SellerSearchUseCase(SellerFeedApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        // A null Params throws NullPointerException on this field read; the repository is not
        // called then.
        return repository.searchSellers(params.sellerParams);
    }

    public static final class Params {
        private SearchSellerParams sellerParams;

        public Params(SearchSellerParams sellerParams) {
            this.sellerParams = sellerParams;
        }

        public static Params of(SearchSellerParams sellerParams) {
            return new Params(sellerParams);
        }
    }
}
