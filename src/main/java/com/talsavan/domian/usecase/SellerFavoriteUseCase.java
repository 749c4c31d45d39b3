/*
 * Runs SellerSortApi.searchSellers for the SearchSellerParams carried by Params and hands back the
 * repository's Observable without operators.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerSortApi;

public class SellerFavoriteUseCase extends UseCase<String, SellerFavoriteUseCase.Params> {
    SellerSortApi repository;

    public SellerFavoriteUseCase(SellerSortApi repository) {
        this.repository = repository;
    }


    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        // A null Params throws NullPointerException on this field read, before the repository is
        // called.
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
