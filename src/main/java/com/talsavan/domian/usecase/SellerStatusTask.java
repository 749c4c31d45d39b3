/*
 * Forwards a SearchSellerParams to the limit repository's searchSellers and exposes that string
 * stream through UseCase.execute and dispose.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerLimitApi;

public class SellerStatusTask extends UseCase<String, SellerStatusTask.Params> {

    SellerLimitApi repository;

    public SellerStatusTask(SellerLimitApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        // The stream comes straight from the repository; neither this method nor execute adds
        // operators such as schedulers.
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
