/*
 * Searches sellers by tag strings, handing the SearchSellerParams and the items list together to
 * searchSellersByTags and exposing the resulting string stream.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.bean.SearchSellerParams;
import com.talsavan.domian.repository.SellerTagListApi;

import java.util.List;

public class SellerListTask extends UseCase<String, SellerListTask.Params> {
    SellerTagListApi repository;

    public SellerListTask(SellerTagListApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        return repository.searchSellersByTags(params.params, params.items);
    }

    public static final class Params {
        SearchSellerParams params;
        List<String> items;

        public Params(SearchSellerParams params, List<String> items) {
            this.params = params;
            // Keeps the caller's list object itself, so the repository sees the list as it is when
            // execute runs, including changes made after of.
            this.items = items;
        }

        public static Params of(SearchSellerParams params, List<String> items) {
            return new Params(params, items);
        }
    }
}
