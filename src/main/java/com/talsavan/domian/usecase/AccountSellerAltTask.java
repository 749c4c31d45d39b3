/*
 * Turns a SearchSellerParams into a string stream from the repository's countSellers call;
 * UseCase.execute null-checks the observer, calls buildObservable, subscribes, and holds the
 * disposable until dispose.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerCountApi;

public class AccountSellerAltTask extends UseCase<String, AccountSellerAltTask.Params> {
    SellerCountApi repository;

    public AccountSellerAltTask(SellerCountApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        // Reading params.params throws NullPointerException when execute gets a null Params.
        return repository.countSellers(params.params);
    }

    public static final class Params {
        SearchSellerParams params;

        public Params(SearchSellerParams params) {
            this.params = params;
        }

        public static Params of(SearchSellerParams params) {
            return new Params(params);
        }
    }
}
