/*
 * Hands a SearchSellerParams to the search repository's searchSellers call and exposes its string
 * stream for UseCase.execute to subscribe to.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerSearchApi;

public class SellerPrivAltTask extends UseCase<String, SellerPrivAltTask.Params> {
    private SellerSearchApi repository;

    public SellerPrivAltTask(SellerSearchApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        // Runs inside execute after the observer check, so a null Params throws here before any
        // subscription is added.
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
