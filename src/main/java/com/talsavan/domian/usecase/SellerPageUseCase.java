/*
 * Routes SearchSellerParams through a PageParams holder to SellerPagingApi.searchSellers;
 * buildObservable does nothing beyond that unwrap and returns the repository's Observable.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerPagingApi;

import io.reactivex.Observable;

public class SellerPageUseCase extends UseCase<String, SellerPageUseCase.PageParams> {

    SellerPagingApi repository;

    public SellerPageUseCase(SellerPagingApi repository) {
        this.repository = repository;
    }

    @Override
    Observable<String> buildObservable(PageParams pageParams) {
        return repository.searchSellers(pageParams.params);
    }

    public static final class PageParams {

        /**
         * Package-private and not final, so code in this package can replace the params after
         * construction; the object itself is shared with the caller, not copied.
         */
        SearchSellerParams params;

        public PageParams(SearchSellerParams params) {
            this.params = params;
        }

        public static PageParams of(SearchSellerParams params) {
            return new PageParams(params);
        }

    }
}
