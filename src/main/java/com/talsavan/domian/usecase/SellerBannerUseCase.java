/*
 * Runs SellerCloseApi.searchSellers with the wrapped SearchSellerParams, passing the repository's
 * Observable back unchanged.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerCloseApi;

public class SellerBannerUseCase extends UseCase<String, SellerBannerUseCase.Params> {

    SellerCloseApi repository;

    public SellerBannerUseCase(SellerCloseApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        // Same repository method as SellerGoodsUseCase uses; a null Params fails here with
        // NullPointerException.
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
