/*
 * Forwards the SearchSellerParams from Params to SellerVisitApi.searchSellers and emits the String
 * result of that search.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.SellerVisitApi;
import com.talsavan.domian.bean.SearchSellerParams;
import io.reactivex.Observable;

public class SellerSearchV2UseCase extends UseCase<String, SellerSearchV2UseCase.Params> {

    /**
     * Public and not final, so outside code can swap the repository after construction.
     */
    public SellerVisitApi repository;
    public SellerSearchV2UseCase(SellerVisitApi repository) {
        this.repository = repository;
    }

    /**
     * A null Params throws NullPointerException when its field is read.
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

        public static Params of(SearchSellerParams sub) {
            return new Params(sub);
        }
    }
}
