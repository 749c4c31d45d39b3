/*
 * Forwards a SearchSellerParams and a keyword string to SellerKeyApi.searchSellersByKey, in that
 * order, and returns its Observable untouched.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerKeyApi;

public class SearchSellerByKeywordUseCase extends UseCase<String, SearchSellerByKeywordUseCase.Params> {

    SellerKeyApi repository;

    public SearchSellerByKeywordUseCase(SellerKeyApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        // No null or empty check is made on either value, so an empty keyword reaches the
        // repository as given; only a null Params fails here.
        return repository.searchSellersByKey(params.sellerParams, params.key);
    }

    public static final class Params {
        private SearchSellerParams sellerParams;
        private String key;

        public Params(SearchSellerParams sellerParams, String key) {
            this.sellerParams = sellerParams;
            this.key = key;
        }

        public static Params of(SearchSellerParams sellerParams, String key) {
            return new Params(sellerParams, key);
        }
    }
}
