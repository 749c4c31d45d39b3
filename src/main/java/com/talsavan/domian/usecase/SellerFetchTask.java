/*
 * Calls loadSellers on the super repository with the stored SearchSellerParams and returns that
 * string stream for UseCase.execute to subscribe to.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerSuperApi;

public class SellerFetchTask extends UseCase<String, SellerFetchTask.Params> {
    SellerSuperApi repository;

    public SellerFetchTask(SellerSuperApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        // The call happens when execute runs, not when Params is created, so the repository
        // receives the SearchSellerParams object as it stands at that moment.
        return repository.loadSellers(params.params);
    }

    public static class Params {
        SearchSellerParams params;

        public Params(SearchSellerParams params) {
            this.params = params;
        }

        public static Params of(SearchSellerParams params) {
            return new Params(params);
        }
    }
}
