/*
 * Searches sellers by a list of integer indices: the stored SearchSellerParams and ArrayList go,
 * in that order, to searchSellersByIdList, whose string stream UseCase.execute subscribes to.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerIdListApi;

import java.util.ArrayList;

public class SellerIndexTask extends UseCase<String, SellerIndexTask.Params> {
    SellerIdListApi repository;

    public SellerIndexTask(SellerIdListApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        return repository.searchSellersByIdList(params.params, params.indices);
    }

    public static final class Params {
        private SearchSellerParams params;
        private ArrayList<Integer> indices;

        public Params(SearchSellerParams params, ArrayList<Integer> indices) {
            this.params = params;
            // Stores the caller's list reference itself, so additions or removals made to that
            // list before execute are part of what the repository receives.
            this.indices = indices;
        }

        public static Params of(SearchSellerParams params, ArrayList<Integer> indices) {
            return new Params(params, indices);
        }
    }
}
