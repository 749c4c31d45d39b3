/*
 * Forwards a SearchSellerParams to the recommend repository's searchSellers; execute subscribes
 * the observer and keeps the disposable until dispose clears all subscriptions.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerRecommendApi;

public class SellerPrivBTask extends UseCase<String, SellerPrivBTask.Params> {

    private SellerRecommendApi repository;

    public SellerPrivBTask(SellerRecommendApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        // Each execute call builds a new stream from this line, so repeated calls create separate
        // subscriptions.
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
