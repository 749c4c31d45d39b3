/*
 * Sends two string lists and a SearchSellerParams to the pair-list repository's fetchSellerPairs
 * and returns its string stream for UseCase.execute.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerPairListApi;

import java.util.List;

public class StringListSellerTask extends UseCase<String, StringListSellerTask.Params> {
    SellerPairListApi repository;

    public StringListSellerTask(SellerPairListApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        // The lists go first and the SearchSellerParams last, the same order the constructor takes
        // them.
        return repository.fetchSellerPairs(params.first, params.second, params.params);
    }

    public static final class Params {
        private SearchSellerParams params;
        /**
         * Final references, but the lists themselves are the caller's objects, so their contents
         * can still change before execute runs.
         */
        private final List<String> first, second;

        public Params(List<String> first, List<String> second, SearchSellerParams params) {
            this.params = params;
            this.first = first;
            this.second = second;
        }

        public static Params of(List<String> first, List<String> second, SearchSellerParams params) {
            return new Params(first, second, params);
        }
    }
}
