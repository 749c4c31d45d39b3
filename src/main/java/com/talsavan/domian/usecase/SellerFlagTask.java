/*
 * Hands the stored SearchSellerParams to the remove repository's searchSellers and exposes the
 * string stream; execute subscribes the observer and records the disposable.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerRemoveApi;

public class SellerFlagTask extends UseCase<String, SellerFlagTask.Params> {
    /**
     * Public, so code outside the package can replace the repository; the next buildObservable
     * uses whatever it holds then.
     */
    public SellerRemoveApi repository;

    public SellerFlagTask(SellerRemoveApi repository) {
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
