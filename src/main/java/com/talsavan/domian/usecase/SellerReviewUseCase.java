/*
 * Forwards two strings to PairApi.fetchByPair as first then second and returns its Observable
 * unchanged.
 */
package com.talsavan.domian.usecase;

import com.talsavan.domian.repository.PairApi;

public class SellerReviewUseCase extends UseCase<String, SellerReviewUseCase.Params> {

    PairApi repository;

    public SellerReviewUseCase(PairApi repository) {
        this.repository = repository;
    }

    @Override
    io.reactivex.Observable<String> buildObservable(Params params) {
        // Order matters: the repository receives first before second; neither is checked for null
        // or empty here.
        return repository.fetchByPair(params.first, params.second);
    }

    public static final class Params {
        private String first;
        private String second;


        public Params(String first, String second) {
            this.first = first;
            this.second = second;
        }

        public static Params of(String first, String second) {
            return new Params(first, second);
        }
    }

}
