/*
 * Uses the same super repository type as the fetch task but calls syncSellers; the
 * SearchSellerParams is passed through unchanged and execute subscribes to the stream.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerSuperApi;

public class SellerLookupTask extends UseCase<String, SellerLookupTask.Params> {
    SellerSuperApi repository;

    public SellerLookupTask(SellerSuperApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        return repository.syncSellers(params.params);
    }

    /**
     * Non-final, so subclasses can exist; of always builds this exact class.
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
