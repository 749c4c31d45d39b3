/*
 * Passes the stored SearchSellerParams to the save repository's searchSellers and hands back its
 * string stream, which UseCase.execute subscribes the observer to.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerSaveApi;

public class SellerTask extends UseCase<String, SellerTask.Params> {
    SellerSaveApi repository;

    public SellerTask(SellerSaveApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        return repository.searchSellers(params.params);
    }

    public static final class Params {
        /**
         * Private yet readable by buildObservable, since nested members share access with the
         * outer class.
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
