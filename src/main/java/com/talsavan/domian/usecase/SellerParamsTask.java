/*
 * Forwards a SearchSellerParams to the history repository's searchSellers; UseCase.execute checks
 * the observer, builds that stream and adds its disposable to the shared container.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerHistoryApi;

public class SellerParamsTask extends UseCase<String, SellerParamsTask.Params> {
    /**
     * Set only in the constructor; a null repository makes buildObservable throw
     * NullPointerException.
     */
    private SellerHistoryApi repository;

    public SellerParamsTask(SellerHistoryApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        return repository.searchSellers(params.params);
    }

    public static final class Params {
        private SearchSellerParams params;

        public Params(SearchSellerParams params) {
            this.params = params;
        }

        public static Params of(SearchSellerParams params) {
            return new Params(params);
        }
    }
}
