/*
 * Takes the same input as the count task but hands the held SearchSellerParams to
 * summarizeSellers; execute builds and subscribes in one call, so each execute adds another
 * disposable to the shared container.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerCountApi;

public class AccountSellerTask extends UseCase<String, AccountSellerTask.Params> {
    SellerCountApi repository;

    public AccountSellerTask(SellerCountApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        return repository.summarizeSellers(params.params);
    }

    /**
     * Not final, so it can be subclassed.
     */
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
