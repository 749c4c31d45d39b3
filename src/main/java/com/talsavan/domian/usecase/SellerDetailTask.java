/*
 * Runs the batch repository's loadSellers with the caller's SearchSellerParams; UseCase.execute
 * builds that stream, subscribes the observer, and keeps the disposable for dispose.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerBatchApi;

public class SellerDetailTask extends UseCase<String, SellerDetailTask.Params> {
    SellerBatchApi repository;

    public SellerDetailTask(SellerBatchApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        return repository.loadSellers(params.params);
    }

    public static final class Params {
        /**
         * Private, but the enclosing task can still read it because nested and outer classes share
         * access to private members.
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
