/*
 * Forwards a SearchSellerParams and a set of integer ids to SellerIdsApi.searchSellersByIds and
 * returns its Observable unchanged.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerIdsApi;

import java.util.Set;

public class SellerFilterUseCase extends UseCase<String, SellerFilterUseCase.Params> {

    private SellerIdsApi repository;

    public SellerFilterUseCase(SellerIdsApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        return repository.searchSellersByIds(params.sellerParams, params.ids);
    }

    public static final class Params {
        private SearchSellerParams sellerParams;
        /**
         * Final only as a reference: the set is stored as given without a copy, so changes the
         * caller makes before buildObservable runs are seen by the repository.
         */
        private final Set<Integer> ids;

        public Params(SearchSellerParams sellerParams, Set<Integer> ids) {
            this.sellerParams = sellerParams;
            this.ids = ids;
        }

        public static Params of(SearchSellerParams sellerParams, Set<Integer> ids) {
            return new Params(sellerParams, ids);
        }
    }
}
