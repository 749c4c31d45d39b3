/*
 * Sends a SearchSellerParams to the batch-page repository's searchSellers and exposes the
 * resulting stream through UseCase.execute.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerBatchPageApi;

public class SellerPrivTask extends UseCase<String, SellerPrivTask.Params> {
    private SellerBatchPageApi repository;

    public SellerPrivTask(SellerBatchPageApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        // Called once per execute; the resulting disposable goes into a CompositeDisposable, so
        // after dispose any later execute has its subscription disposed as soon as it is added.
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
