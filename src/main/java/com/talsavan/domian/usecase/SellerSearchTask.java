/*
 * Forwards a SearchSellerParams to the score repository's searchSellers and returns its string
 * stream, which UseCase.execute subscribes the observer to.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerScoreApi;

public class SellerSearchTask extends UseCase<String, SellerSearchTask.Params> {
    SellerScoreApi repository;

    public SellerSearchTask(SellerScoreApi repository) {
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
            // Static factory with the same effect as the constructor; no null check is made on the
            // argument.
            return new Params(params);
        }
    }
}
