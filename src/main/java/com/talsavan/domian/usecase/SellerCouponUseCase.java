/*
 * Runs SellerFollowApi.searchSellers for the SearchSellerParams in Params, returning the
 * repository's Observable as is.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerFollowApi;

public class SellerCouponUseCase extends UseCase<String, SellerCouponUseCase.Params> {

    /**
     * Public and non-final, so code outside can swap the repository after construction; the next
     * buildObservable then uses the new one.
     */
    public SellerFollowApi repository;

    public SellerCouponUseCase(SellerFollowApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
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
