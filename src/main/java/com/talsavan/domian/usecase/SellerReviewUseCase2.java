/*
 * Calls SellerSuperApi.searchSellers with the SearchSellerParams from Params and emits its String
 * result; SellerUploadUseCase uses the same repository for a different call.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.SellerSuperApi;
import com.talsavan.domian.bean.SearchSellerParams;
import io.reactivex.Observable;

public class SellerReviewUseCase2 extends UseCase<String, SellerReviewUseCase2.Params> {

    SellerSuperApi repository;
    public SellerReviewUseCase2(SellerSuperApi repository) {
        this.repository = repository;
    }

    /**
     * A null Params throws NullPointerException on field access.
     */
    @Override
    Observable<String> buildObservable(Params params) {
        return repository.searchSellers(params.searchParams);
    }

    /**
     * Not final, unlike the other Params classes here, so it can be subclassed; searchParams has
     * package access.
     */
    public static class Params {
        SearchSellerParams searchParams;
        public Params(SearchSellerParams searchParams) {
            this.searchParams = searchParams;
        }

        public static Params of(SearchSellerParams sub) {
            return new Params(sub);
        }
    }
}
