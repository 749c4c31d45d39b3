/*
 * Hands the SearchSellerParams in Params to SellerAlbumApi.searchSellers and emits the String
 * result.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.SellerAlbumApi;
import com.talsavan.domian.bean.SearchSellerParams;
import io.reactivex.Observable;

public class SellerRecommendUseCase2 extends UseCase<String, SellerRecommendUseCase2.Params> {

    SellerAlbumApi repository;
    public SellerRecommendUseCase2(SellerAlbumApi repository) {
        this.repository = repository;
    }

    /**
     * A null Params throws NullPointerException when the field is read.
     */
    @Override
    Observable<String> buildObservable(Params params) {
        return repository.searchSellers(params.searchParams);
    }

    public final static class Params {

        /**
         * Package access: other classes in this package can read or reassign it after the Params
         * is created.
         */
        SearchSellerParams searchParams;
        public Params(SearchSellerParams searchParams) {
            this.searchParams = searchParams;
        }

        public static Params of(SearchSellerParams sub) {
            return new Params(sub);
        }
    }
}
