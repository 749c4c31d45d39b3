/*
 * Forwards one SearchSellerParams to the second search repository's searchSeller call and exposes
 * its string stream; execute null-checks the observer before buildObservable runs.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerSearchApi2;

public class SellerBlobTask extends UseCase<String, SellerBlobTask.Params> {
    SellerSearchApi2 repository;

    public SellerBlobTask(SellerSearchApi2 repository) {
        this.repository = repository ;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        return repository.searchSeller(params.params) ;
    }

    public static final class Params {
        SearchSellerParams params ;
        public Params(SearchSellerParams params) { this.params = params ; }
        /**
         * Same effect as calling the constructor; it adds no checks, so a null SearchSellerParams
         * is stored as given.
         */
        public static Params of(SearchSellerParams params) { return new Params(params) ;}
    }
}
