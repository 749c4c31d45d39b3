/*
 * Sends one SearchSellerParams to the report repository's searchSellers; UseCase.execute
 * null-checks the observer, builds this stream, and subscribes.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerReportApi;

public class SellerIdTask extends UseCase<String, SellerIdTask.Params> {
    SellerReportApi repository;

    public SellerIdTask(SellerReportApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        return repository.searchSellers(params.params);
    }

    public static final class Params {
        /**
         * Final, so a Params always passes on the same reference it was built with; of only
         * delegates to the constructor.
         */
        private final SearchSellerParams params;

        public Params(SearchSellerParams params) {
            this.params = params;
        }

        public static Params of(SearchSellerParams params) {
            return new Params(params);
        }
    }
}
