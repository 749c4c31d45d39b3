/*
 * Hands the stored SearchSellerParams to the load repository's searchSellers; execute null-checks
 * the observer, builds this stream and tracks its subscription.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerLoadApi;

public class SellerStatusAltTask extends UseCase<String, SellerStatusAltTask.Params> {
    SellerLoadApi repository;

    public SellerStatusAltTask(SellerLoadApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        return repository.searchSellers(params.params);
    }

    public static final class Params {
        /**
         * Read only by buildObservable, which passes the reference straight on to the repository.
         */
        private SearchSellerParams params;

        public Params(SearchSellerParams params) {
            this.params = params;
        }

        public static Params of(SearchSellerParams params) {
            return new Params(params);
        }
    }
}
